/*
 * A symbol of the number type whose text is its value, so 25 prints as 25.
 */
package com.zenlelor.android.brainiac.numbermind;

public class NumberSymbol extends Symbol {

	@Override
	public String toString() {
		return value + "";
	}

	public NumberSymbol(int value) {
		super(Symbol.TYPE_NUMBER, value);
	}	
}
