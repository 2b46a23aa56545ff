/*
 * Declares an empty final class with no members that holds nothing.
 */
package com.zenlelor.android.brainiac;

public final class ResourceHolder {}
