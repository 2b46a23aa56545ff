/*
 * Maps each operation constant to its one-character sign, and toString returns that sign rather
 * than the constant's name.
 */
package com.zenlelor.android.brainiac.math;

/**
 * Binary operation of an expression. toString gives the sign the player types, as OperatorSymbol
 * prints it.
 */
public enum Operation {
	Plus("+"),
	Minus("-"),
	Puta("\u00B7"),
	Podeljeno(":");

	private final String sign;

	private Operation(String sign) {
		this.sign = sign;
	}

	@Override
	public String toString() {
		return sign;
	}
}
