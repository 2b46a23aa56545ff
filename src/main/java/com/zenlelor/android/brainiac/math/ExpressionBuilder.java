package com.zenlelor.android.brainiac.math;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * Generates list of expressions for given free numbers
 *
 */
public class ExpressionBuilder {

	final int size;
	private int counter = 0;
	private int[] values;

	public ExpressionBuilder(int len) {
		size = len;
		values = new int[len];
	}

	/**
	 * The values are copied because collectResults reuses its sub buffer for every part.
	 */
	public ExpressionBuilder(int[] firstValue, int len)	{
		this(len);
		for (int i = 0; i < len; i++)
			values[i] = firstValue[i];
	}

	/**
	 *
	 * @param left - left operand
	 * @param opCode - 0 - plus .. 3 - podeljeno
	 * @param right - right operand
	 * @return new expression: Left opCode Right
	 */
	static Expression applyOperator(Expression left, int opCode, Expression right)
	{
		Expression result = null;

		// N op 1 or 1 op N ?
		if (opCode > 1 && (left.value == 1 || right.value == 1))
			return left.value == 1 ? right : left;

		switch (opCode)
		{
		case 0:
			result = new BinaryExpression(left, Operation.Plus, right);
			break;

		case 1:
			result = new BinaryExpression(left, Operation.Minus, right);
			break;

		case 2:
			result = new BinaryExpression(left, Operation.Puta, right);
			break;

		case 3:
			result = new BinaryExpression(left, Operation.Podeljeno, right);
			break;
		}

		return result;
	}

	/**
	 * N complex expressions with any number of terms (up to 6)
	 * @param numbers (max 6, already permuted)
	 * @return list of complex expressions
	 */
	public static List<Expression> allExpressions(int[] numbers)
	{
		List<Expression> expressions = new ArrayList<Expression>();

		if (numbers.length == 1) {
			expressions.add(new Expression(numbers[0]));
			return expressions;
		}

		int[] groupState = new int[numbers.length - 1];

		for (int i = 0; i < groupState.length; i++)
			groupState[i] = 0;	// plus, minus, times, podeljeno

		do {
			 // start with 1st number
	        Expression expression = applyOperator(new Expression(numbers[0]), groupState[0], new Expression(numbers[1]));
	        for (int i = 1; i < groupState.length; i++)
	            expression = applyOperator(expression, groupState[i], new Expression( numbers[1 + i]));

	        expressions.add(expression);

	        // increment
	        groupState[groupState.length - 1]++;

	        // handle carry
	        if (groupState[groupState.length - 1] == 4)
	        {
	        	// Carry stops at digit 0. Once digit 0 reaches 4, the do-while loop ends.
	        	for (int i = groupState.length - 1; i > 0; i--)
	        	{
	        		if (groupState[i] == 4) {
	        			groupState[i] = 0;
	        			groupState[i - 1]++;
	        		}
	        		else
	        			break;
	        	}
	        }

		} while (groupState[0] != 4);

		return expressions;
	}

	public int[] getValues()
	{
		return this.values;
	}

	@Override
	public String toString()
	{
		return Arrays.toString(values);
	}
}
