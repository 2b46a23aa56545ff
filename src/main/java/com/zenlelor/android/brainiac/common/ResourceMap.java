/*
 * Maps default string-resource ids to localized ones. A static table gives each known id its base
 * name, and localizeResId adds the current language's suffix and reads the StringResourceIds field
 * of that name by reflection. Callers pass the default id wherever they load text, so switching
 * the language changes what later lookups return.
 */
package com.zenlelor.android.brainiac.common;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.StringResourceIds;

import java.util.HashMap;

public class ResourceMap {

	/**
	 * Read on every lookup, so a change through setLanguage affects only text loaded afterwards.
	 */
	protected static Language currentLanguage = Language.English;
	
	/**
	 * Base resource names keyed by default resource id; localizeResId returns ids that are not in
	 * this table unchanged.
	 */
	private static HashMap <Integer,String> resourceKeys = new HashMap<Integer, String>();

	static{
		resourceKeys.put(R.string.menu_new_game								,"menu_new_game");
		resourceKeys.put(R.string.menu_switch_theme							,"menu_switch_theme");
		resourceKeys.put(R.string.menu_rules								,"menu_rules");
		resourceKeys.put(R.string.menu_settings								,"menu_settings");
		resourceKeys.put(R.string.menu_about								,"menu_about");
		resourceKeys.put(R.string.menu_share								,"menu_share");
		resourceKeys.put(R.string.menu_more									,"menu_more");
		resourceKeys.put(R.string.menu_more_аpp								,"menu_more_\u0430pp");
		resourceKeys.put(R.string.menu_mb_custom_combination				,"menu_mb_custom_combination");
		resourceKeys.put(R.string.mb_required_combination					,"mb_required_combination");
		resourceKeys.put(R.string.menu_mb_solutions							,"menu_mb_solutions");
		resourceKeys.put(R.string.dialog_mb_text_1							,"dialog_mb_text_1");
		resourceKeys.put(R.string.dialog_yes								,"dialog_yes");
		resourceKeys.put(R.string.dialog_no									,"dialog_no");
		resourceKeys.put(R.string.dialog_close								,"dialog_close");
		resourceKeys.put(R.string.dialog_confirm							,"dialog_confirm");
		resourceKeys.put(R.string.dialog_confirmation						,"dialog_confirmation");
		resourceKeys.put(R.string.str_number								,"str_number");
		resourceKeys.put(R.string.str_with									,"str_with");
		resourceKeys.put(R.string.str_stop									,"str_stop");
		resourceKeys.put(R.string.str_combinations							,"str_combinations");
		resourceKeys.put(R.string.str_combinations_short					,"str_combinations_short");
		resourceKeys.put(R.string.str_congratulation						,"str_congratulation");
		resourceKeys.put(R.string.str_sorry									,"str_sorry");
		resourceKeys.put(R.string.str_end_game								,"str_end_game");
		resourceKeys.put(R.string.preporuka_text							,"preporuka_text");
		resourceKeys.put(R.string.masterming_help							,"masterming_help");
		resourceKeys.put(R.string.numbermind_help							,"numbermind_help");
		resourceKeys.put(R.string.menu_language								,"menu_language");
	}
	
	public static int localizeResId(int defaultId){
		int result = defaultId;
		
		if(resourceKeys.containsKey(defaultId)){
			// For example, with German the entry for R.string.dialog_yes yields the field name
			// dialog_yes_de.
			String key = resourceKeys.get(defaultId) + currentLanguage.getSufix();
			try {
				// Reads the static int field by reflection; if no such field exists or access
				// fails, the exception is swallowed and the default id is kept.
				result = StringResourceIds.class.getDeclaredField(key).getInt(null);
			} catch (Exception e) {
			}
		}
		
		return result;
	}
	
	public static void setLanguage(Language language){
		currentLanguage = language;
	}
}
