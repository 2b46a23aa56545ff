/*
 * Gives the attribute ids of the MyNumberPanel styleable as an array, plus the index of each
 * attribute within it.
 */
package com.zenlelor.android.brainiac;

public final class StyleableResourceIds {
	
	public static final int[] MyNumberPanel = {
		2130771968,
		2130771969,
		2130771970,
		2130771971
	};
	
	/**
	 * Each index selects an array entry: for example, numRows = 1 picks the second value,
	 * 2130771969.
	 */
	public static final int MyNumberPanel_numRows = 1;
	public static final int MyNumberPanel_numColumns = 0;
	public static final int MyNumberPanel_horizontalSpacing = 2;
	public static final int MyNumberPanel_verticalSpacing = 3;
}
