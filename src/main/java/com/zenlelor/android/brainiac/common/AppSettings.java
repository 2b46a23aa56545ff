/*
 * Holds the theme index and language choice. init must run first, since it hands the context to
 * Prefs before loading both values; the setters write back through Prefs.
 */
package com.zenlelor.android.brainiac.common;

import android.content.Context;

import java.util.Random;

public class AppSettings {
	// shared random generator
	public static final Random random = new Random();
	private static int theme = 0;
	
	public static int getTheme() {
		return theme;
	}
	
	public static void init(Context context) {
		Prefs.init(context);
		theme = Prefs.getInt("theme_mm", 0);
		// A stored value outside 0..1 falls back to theme 0.
		if (theme < 0 || theme > 1)
			theme = 0;
		
		// An unknown stored id gives null, which applyLanguage ignores, so ResourceMap keeps its
		// current language.
		Language language = Language.fromId(Prefs.getInt("language", Language.English.getId()));		
		applyLanguage(language);
	}
	
	public static void setLanguage(Language language) {
		Prefs.putInt("language", language.getId());
		applyLanguage(language);
	}

	public static void toggleTheme() {
		theme = theme + 1;
		
		if (theme > 1)
			theme = 0;				
		Prefs.putInt("theme_mm", theme);
	}
	
	private static void applyLanguage(Language language) {
		if (language != null)
			ResourceMap.setLanguage(language);
	}
}
