/*
 * Enum of the six playable symbols plus an Empty placeholder; the static block collects every
 * constant except Empty, so fromIndex and count cover only S1 to S6.
 */
package com.zenlelor.android.brainiac.mastermind.game;

import java.util.ArrayList;
import java.util.List;

public enum SymbolType {
	Empty(-1),
	S1(0), 
	S2(1), 
	S3(2),
	S4(3),
	S5(4),
	S6(5);

	private int _id;
	private static List<SymbolType> selectableTypes = new ArrayList<SymbolType>();

	static {		
		for (SymbolType type : values()) {
			if (type != Empty)
				selectableTypes.add(type);
		}
	}
	
	private SymbolType(int id) {
		_id = id;
	}

	/**
	 * Index 0 gives S1 and 5 gives S6; any other index throws IndexOutOfBoundsException.
	 */
	public static SymbolType fromIndex(int index)
	{
		return selectableTypes.get(index);
	}
	
	public static int count() {
		return selectableTypes.size();
	}
	
	public int getId() {
		return _id;
	}
}
