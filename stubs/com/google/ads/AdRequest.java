/*
 * Stand-in for the ad service's AdRequest: the ad SDK is not served by the package registries here.
 * It carries nothing; the stand-in AdView loads no ad with it.
 */
package com.google.ads;

public class AdRequest {

	public AdRequest() {
	}
}
