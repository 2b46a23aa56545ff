/*
 * Wraps one private SharedPreferences file behind static accessors; init must be called with a
 * context before any read or write, since every accessor opens the file through that stored
 * context.
 */
package com.zenlelor.android.brainiac.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	public static SharedPreferences getPreferences() {
		return context.getSharedPreferences(PrefsLocation, Context.MODE_PRIVATE);
	}
	
	public static void init(Context context) {
		Prefs.context = context;
	}
	
	public static void putInt(String key, int value) {
		getEditor().putInt(key, value).commit();
	}
	
	public static int getInt(String key, int def) {
		return getPreferences().getInt(key, def);
	}
	
	public static SharedPreferences.Editor getEditor() {
		return Prefs.getPreferences().edit();
	}
	
	private static Context context;
	private static final String PrefsLocation = "brainiac_preferences"; 
}
