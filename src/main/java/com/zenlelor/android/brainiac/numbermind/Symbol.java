/*
 * Base type for expression symbols: a type tag, either number or operation, plus a value; matches
 * compares both at once.
 */
package com.zenlelor.android.brainiac.numbermind;

public class Symbol {
	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_OPERATION = 2;

	public int type = 0;
	public int value = 0;

	public Symbol(int type, int value) {
		this.type = type;
		this.value = value;
	}

	public boolean matches(int type, int value){
		return this.type == type && this.value == value;
	}
}
