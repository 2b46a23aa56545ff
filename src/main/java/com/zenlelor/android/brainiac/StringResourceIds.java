/*
 * Holds named int ids for string resources. Most keys come in four forms, a plain name and the
 * same name with _de, _rs and _rsc appended, each with its own id. The about-dialog block at the
 * end has one form per key. The values are literal numbers, not references to R, so they do not
 * follow regenerated resources and must be updated here by hand to match.
 */
package com.zenlelor.android.brainiac;

/**
 * Every field is a public static final int literal, so it is a compile-time constant that Java
 * copies into each class reading it; after a number changes here, those classes need recompiling
 * to see it.
 */
public final class StringResourceIds {

	//MasterMind Messsage dialog
	public static final int dialog_yes = 2131034154;
	/**
	 * The suffixed forms of a key sit right under its plain form in the order _de, _rs, _rsc,
	 * which holds for every four-form group in this class.
	 */
	public static final int dialog_yes_de = 2131034125;
	public static final int dialog_yes_rs = 2131034212;
	public static final int dialog_yes_rsc = 2131034183;
	public static final int dialog_no = 2131034155;
	public static final int dialog_no_de = 2131034126;
	public static final int dialog_no_rs = 2131034213;
	public static final int dialog_no_rsc = 2131034184;
	public static final int dialog_close = 2131034156;
	public static final int dialog_close_de = 2131034127;
	public static final int dialog_close_rs = 2131034214;
	public static final int dialog_close_rsc = 2131034185;
	/**
	 * dialog_confirmation below is a separate key from dialog_confirm, with four ids of its own.
	 */
	public static final int dialog_confirm = 2131034157;
	public static final int dialog_confirm_de = 2131034128;
	public static final int dialog_confirm_rs = 2131034215;
	public static final int dialog_confirm_rsc = 2131034186;
	public static final int dialog_confirmation = 2131034158;
	public static final int dialog_confirmation_de = 2131034129;
	public static final int dialog_confirmation_rs = 2131034216;
	public static final int dialog_confirmation_rsc = 2131034187;
	/**
	 * dialog_mb_text_1 is listed last in this block, but its position carries no meaning since
	 * fields are read by name.
	 */
	public static final int dialog_mb_text_1 = 2131034153;
	public static final int dialog_mb_text_1_de = 2131034124;
	public static final int dialog_mb_text_1_rs = 2131034211;
	public static final int dialog_mb_text_1_rsc = 2131034182;
	
	//NumberMind dialog strings
	public static final int str_number = 2131034159;
	/**
	 * str_number through str_end_game keep the same four-form pattern as the dialog keys.
	 */
	public static final int str_number_de = 2131034130;
	public static final int str_number_rs = 2131034217;
	public static final int str_number_rsc = 2131034188;
	
	public static final int str_with = 2131034160;
	public static final int str_with_de = 2131034131;
	public static final int str_with_rs = 2131034218;
	public static final int str_with_rsc = 2131034189;
	
	public static final int str_stop = 2131034161;
	public static final int str_stop_de = 2131034132;
	public static final int str_stop_rs = 2131034219;
	public static final int str_stop_rsc = 2131034190;

	public static final int str_combinations = 2131034162;
	public static final int str_combinations_de = 2131034133;
	public static final int str_combinations_rs = 2131034220;
	public static final int str_combinations_rsc = 2131034191;
	
	/**
	 * str_combinations_short is a key of its own, not a form of str_combinations, so it needs its
	 * own four ids rather than a suffix.
	 */
	public static final int str_combinations_short = 2131034163;
	public static final int str_combinations_short_de = 2131034134;
	public static final int str_combinations_short_rs = 2131034221;
	public static final int str_combinations_short_rsc = 2131034192;
	
	public static final int str_congratulation = 2131034164;
	public static final int str_congratulation_de = 2131034135;
	public static final int str_congratulation_rs = 2131034222;
	public static final int str_congratulation_rsc = 2131034193;

	public static final int str_sorry = 2131034165;
	public static final int str_sorry_de = 2131034136;
	public static final int str_sorry_rs = 2131034223;
	public static final int str_sorry_rsc = 2131034194;
	
	public static final int str_end_game = 2131034166;
	public static final int str_end_game_de = 2131034137;
	public static final int str_end_game_rs = 2131034224;
	public static final int str_end_game_rsc = 2131034195;
	
	/**
	 * preporuka_text and the two help keys sit in this block too, each with four forms like the
	 * str_ keys above.
	 */
	public static final int preporuka_text = 2131034167;
	public static final int preporuka_text_de = 2131034138;
	public static final int preporuka_text_rs = 2131034225;
	public static final int preporuka_text_rsc = 2131034196;
	
	public static final int numbermind_help = 2131034169;
	public static final int numbermind_help_de = 2131034140;
	public static final int numbermind_help_rs = 2131034227;
	public static final int numbermind_help_rsc = 2131034198;
	
	public static final int masterming_help = 2131034168;
	public static final int masterming_help_de = 2131034139;
	public static final int masterming_help_rs = 2131034226;
	public static final int masterming_help_rsc = 2131034197;
	
	//Menu Strings	
	public static final int menu_new_game = 2131034141;
	/**
	 * Each menu key from menu_new_game to menu_share has four forms, like the dialog keys.
	 */
	public static final int menu_new_game_de = 2131034112;
	public static final int menu_new_game_rs = 2131034199;
	public static final int menu_new_game_rsc = 2131034170;
	
	public static final int menu_switch_theme = 2131034142;
	public static final int menu_switch_theme_de = 2131034113;
	public static final int menu_switch_theme_rs = 2131034200;
	public static final int menu_switch_theme_rsc = 2131034171;
	
	public static final int menu_rules = 2131034143;
	public static final int menu_rules_de = 2131034114;
	public static final int menu_rules_rs = 2131034201;
	public static final int menu_rules_rsc = 2131034172;
	
	public static final int menu_settings = 2131034144;
	public static final int menu_settings_de = 2131034115;
	public static final int menu_settings_rs = 2131034202;
	public static final int menu_settings_rsc = 2131034173;
	
	public static final int menu_about = 2131034145;
	public static final int menu_about_de = 2131034116;
	public static final int menu_about_rs = 2131034203;
	public static final int menu_about_rsc = 2131034174;
	
	public static final int menu_share = 2131034146;
	public static final int menu_share_de = 2131034117;
	public static final int menu_share_rs = 2131034204;
	public static final int menu_share_rsc = 2131034175;

	//Settings dropdown
	public static final int menu_language = 2131034147;
	/**
	 * The settings keys keep four forms as well, and menu_more and menu_more_аpp are distinct keys
	 * with separate ids.
	 */
	public static final int menu_language_de = 2131034118;
	public static final int menu_language_rs = 2131034206;
	public static final int menu_language_rsc = 2131034177;
	
	public static final int menu_more = 2131034148;
	public static final int menu_more_de = 2131034119;
	public static final int menu_more_rs = 2131034205;
	public static final int menu_more_rsc = 2131034176;
	
	public static final int menu_more_аpp = 2131034149;
	public static final int menu_more_аpp_de = 2131034120;
	public static final int menu_more_аpp_rs = 2131034207;
	public static final int menu_more_аpp_rsc = 2131034178;
			
	//MasterMind Menu Strings
	public static final int menu_mb_custom_combination = 2131034150;
	/**
	 * mb_required_combination has no menu_ prefix yet sits in this block with the two menu_mb_
	 * keys, each with four forms.
	 */
	public static final int menu_mb_custom_combination_de = 2131034121;
	public static final int menu_mb_custom_combination_rs = 2131034208;
	public static final int menu_mb_custom_combination_rsc = 2131034179;
	
	public static final int menu_mb_solutions = 2131034152;
	public static final int menu_mb_solutions_de = 2131034123;
	public static final int menu_mb_solutions_rs = 2131034210;
	public static final int menu_mb_solutions_rsc = 2131034181;
	
	public static final int mb_required_combination = 2131034151;
	public static final int mb_required_combination_de = 2131034122;
	public static final int mb_required_combination_rs = 2131034209;
	public static final int mb_required_combination_rsc = 2131034180;
	
	//Data for about dialog
	public static final int app_ads = 2131034228;
	
	/**
	 * From app_ads down, every key has a single id, so these keys have no _de, _rs or _rsc field
	 * to pick.
	 */
	public static final int app_owner = 2131034229;

	public static final int app_name = 2131034230;

	public static final int game_name_mastermind = 2131034231;
	
	public static final int game_name_numbermind = 2131034232;

	/**
	 * zenlelor_email, facebook_link and tweeter_link share their names with R.string entries read
	 * in MainMenuClickListener, but nothing here ties the two sets of values together.
	 */
	public static final int zenlelor_link = 2131034233;
	
	public static final int zenlelor_email = 2131034234;

	public static final int facebook_link = 2131034235;
	
	public static final int tweeter_link = 2131034236;
	
	/**
	 * market_url and market_url_web are separate keys, as are market_details and market_developer.
	 */
	public static final int market_url = 2131034237;
	
	public static final int market_url_web = 2131034238;

	public static final int market_details = 2131034239;

	public static final int market_developer = 2131034240;
}
