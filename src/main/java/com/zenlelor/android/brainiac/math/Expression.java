/*
 * Numeric leaf of the expression tree; BinaryExpression extends it and reuses value as its cached
 * result.
 */
package com.zenlelor.android.brainiac.math;

/**
 * 
 * Represents unary expression (numeric leaf)
 *
 */
public class Expression
{
	public int value;
		
	public Expression() {
		value = 0;
	}

	public Expression(int value) {
		this.value = value;
	}

	protected boolean bindsTightly() {
		return true;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Compares the exact runtime class, so every subclass counts as a non-leaf.
	 */
	public final boolean isLeaf() {
		return getClass() == Expression.class;
	}
	
	public String toString()	{
		return String.valueOf(value);
	}	
}
