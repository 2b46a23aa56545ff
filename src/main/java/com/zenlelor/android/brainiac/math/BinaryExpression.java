package com.zenlelor.android.brainiac.math;

/**
 * 
 * Represents binary expression of the type U op V
 *
 */
public class BinaryExpression extends Expression {

	protected Expression left;
	protected Expression right;
	protected Operation operation;

	public BinaryExpression(Expression l, Operation op, Expression r) {
		left = l;
		right = r;
		operation = op;
	}

	/**
	 * Integer.MIN_VALUE is the marker for a rejected division (zero divisor or a non-zero
	 * remainder); an operand with that marker rejects the whole expression. ExpressionSearch drops
	 * any candidate whose value equals it.
	 */
	private static int evaluate(Expression expr) {
		int result = Integer.MIN_VALUE;
		
		if (expr.isLeaf())
			return expr.value;

		// binary expression
		BinaryExpression bexp = (BinaryExpression)expr;		
		int lv = evaluate(bexp.left);
		int rv = evaluate(bexp.right);
		if (lv == Integer.MIN_VALUE || rv == Integer.MIN_VALUE)
			return result;
	
		switch (bexp.operation)
		{
		case Plus:
			result = lv + rv;
			break;
		case Minus:
			result = lv - rv;
			break;
		case Puta:
			result = lv * rv;
			break;
		case Podeljeno:
			/* fractions are not allowed */
			if (rv != 0 && (lv % rv) == 0 )
				result = lv / rv;						
			break;
		}			
		
		return result;
	}
	
	/**
	 * Only * and / bind tightly. Leaves also return true, so they are never wrapped in
	 * parentheses.
	 */
	@Override
	protected boolean bindsTightly() {
		return (operation == Operation.Podeljeno) || (operation == Operation.Puta);
	}

	/**
	 * Caches the result in the public value field. Callers such as ExpressionSearch later read
	 * .value directly instead of calling getValue again.
	 */
	@Override
	public int getValue() {
		value = evaluate(this);
				
		return value;		
	}
	
	@Override
	public String toString()
	{
		String result = "";
		
		if (operation == Operation.Podeljeno || operation == Operation.Puta) {

			String lvs = left.bindsTightly() ? left.toString() : "(" + left.toString() + ")";
			// ':' is applied left to right, so its right operand keeps parentheses unless it is a number.
			String rvs = right.bindsTightly() && (operation == Operation.Puta || right.isLeaf())
					? right.toString() : "(" + right.toString() + ")";

			// These checks read the operands' cached value fields, not getValue(). A shortened form
			// prints the operand as it would stand here, parentheses included.
			if (left.value == 1 && right.value == 1)
				return "1";
			if (left.value == 1)
				return rvs;
			if (right.value == 1)
				return lvs;
		
			result = lvs + operation.toString() + rvs;
		} else {
		
			// For minus, a loose right operand is parenthesised to keep grouping, e.g. 5-(3+2).
			// Plus never needs parentheses.
			if (operation == Operation.Minus) {

				String rvs = right.bindsTightly() ? right.toString() : "(" + right.toString() + ")";
				
				result = left.toString() + operation.toString() + rvs; 
			} else 
				result = left.toString() + operation.toString() + right.toString();
		}
		
		return result;			
	}
}
