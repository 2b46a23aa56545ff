/*
 * A symbol of the operation type whose value 0 to 5 selects its printed sign: plus, minus, middle
 * dot, colon, then the opening and closing parenthesis. Any other value falls back to the
 * inherited toString.
 */
package com.zenlelor.android.brainiac.numbermind;

public class OperatorSymbol extends Symbol {

	@Override
	public String toString() {
		String result = null;
		switch (value) {
		case 0x0:
			result = "+";
			break;
		case 0x1:
			result = "-";
			break;
		case 0x2:
			result = "\u00B7";
			break;
		case 0x3:
			result = ":";
			break;
		case 0x4:
			result = "(";
			break;
		case 0x5:
			result = ")";
			break;
		default:
			result = super.toString();
		}
		return result;
	}

	public OperatorSymbol(int value) {
		super(Symbol.TYPE_OPERATION, value);
	}
}
