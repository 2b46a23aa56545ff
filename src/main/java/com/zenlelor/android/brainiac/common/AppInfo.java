/*
 * Builds an ad request and the app title, which is the app-name string followed by two spaces and
 * the version name when one can be found.
 */
package com.zenlelor.android.brainiac.common;

import android.content.Context;

import com.google.ads.AdRequest;
import com.zenlelor.android.brainiac.R;

/**
 * Various App related info
 */
public class AppInfo {

	/**
	 * Stays null while lookups fail, so each later call retries.
	 */
	private static String cachedVersion = null;

	public final static AdRequest newAdRequest() {
		return new AdRequest();
	}

	public static String getAppTitle(Context context) {
		return context.getResources().getString(R.string.app_name) + (getVersionName(context) == null ? "" : "  " + getVersionName(context));
	}

	public static String getVersionName(Context context) {
		if (cachedVersion == null) {
			try {
				cachedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (Exception ignore) {
			}
		}
		return cachedVersion;
	}
}
