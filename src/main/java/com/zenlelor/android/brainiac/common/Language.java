/*
 * Lists the supported languages, each with a stored numeric id and a suffix added to
 * string-resource names; fromId returns null for an id that no entry has.
 */
package com.zenlelor.android.brainiac.common;

public enum Language {
	English(1,""),
	Serbian_cir(2,"_rsc"),
	Serbian_lat(3,"_rs"), 
	German(4,"_de");
	
	private Language(int id, String sufix) {
		this.id = id;
		this.sufix = sufix;
	}
	
	private int id;
	private String sufix;	

	public static Language fromId(int id){
		for (Language item : Language.values())
			if(item.getId() == id)
				return item;
		return null;
	}
	
	public int getId() {
		return id;
	}
	
	public String getSufix() {
		return sufix;
	}
}
