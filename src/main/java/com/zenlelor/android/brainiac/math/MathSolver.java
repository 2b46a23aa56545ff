package com.zenlelor.android.brainiac.math;

import com.zenlelor.android.brainiac.numbermind.NumberSymbol;
import com.zenlelor.android.brainiac.numbermind.OperatorSymbol;
import com.zenlelor.android.brainiac.numbermind.Symbol;
import java.util.ArrayList;
import java.util.List;

public class MathSolver {

	public MathSolver() {
	}

	/**
	 * '·' and ':' rank equally and are applied left to right, before '-' and '+'. Returns
	 * Integer.MIN_VALUE for any failure: bad markers, a misplaced operator, a zero
	 * divisor, a fraction, or a result outside +-3000.
	 */
	public static int solve(List<Symbol> tokens) {
		int result = Integer.MIN_VALUE;

		try {
			result = evaluateTokens(tokens);
		}
		catch(Exception ex)	{ }

		return result;
	}


	/**
	 *
	 * @param tokens token vector
	 * @param opCode search for this operator
	 * @return operator index (1st occurence)
	 */

	private static int indexOfOperator(List<Symbol> tokens, int opCode)
	{
		int result = -1;

		for (int i = 0; i < tokens.size(); i++)
		{
			Symbol t = tokens.get(i);
			// TYPE_OPERATION marks an operator token. Codes 0 to 3 are + - * /, 4 opens a group
			// and 5 closes it.
			if (t.type == Symbol.TYPE_OPERATION && t.value == opCode) {
				result = i;
				break; // first match
			}
		}

		return result;
	}

	/**
	 * Works on a copy, so the caller's list is never changed.
	 */
	private static int evaluateTokens(List<Symbol> aTokens) {
		int result = 0;

		if (aTokens.size() == 0)
			return result;

		int endIndex = 0;
		List<Symbol> tokens = new ArrayList<Symbol>();
		tokens.addAll(aTokens);

		do
		{
			// find opening parenthesis
			int openMarker = lastIndexOfOpenMarker(tokens);

			// The last opening marker, paired with the first closing marker after it, is always an
			// innermost group without nested markers.
			if (openMarker != -1)
				endIndex = indexOfCloseMarker(tokens, openMarker);
			else
				endIndex = -1; // no open markers found

			// detect false(out-of-order) markers
			if (openMarker * endIndex < 0)
				throw new RuntimeException();

			if (openMarker == -1 && endIndex == -1)
			{
				// no markers left: reduce tokens, so a single token must be a number
				result = reduceTokens(tokens);

				// range restriction on the result
				if (Math.abs(result) > 3000)
					throw new RuntimeException();				

				break;
			}

			List<Symbol> top = new ArrayList<Symbol>();
			// The group is collapsed into one number, e.g. [2, *, (, 3, +, 1, )] becomes [2, *,
			// 4]. The loop then repeats until no markers remain.
			top.addAll(tokens.subList(openMarker + 1, endIndex));
			int sub = reduceTokens(top);
			top.clear();

			if (openMarker > 0)
				top.addAll(tokens.subList(0, openMarker));

			// add result to tokens
			top.add(new NumberSymbol(sub));

			if (endIndex < tokens.size() - 1)
				// append remaining number
				top.addAll(tokens.subList(endIndex + 1, tokens.size()));

			tokens.clear();
			tokens.addAll(top);

		} while (tokens.size() > 0);

		return result;
	}

	private static int lastIndexOfOperator(List<Symbol> tokens,	int opCode) {

		int result = -1;

		for (int i = tokens.size()-1; i >= 0; i--) {

			Symbol t = tokens.get(i);
			if (t.type == Symbol.TYPE_OPERATION && t.value == opCode){
				result = i;
				break; // first match
			}
		}

		return result;
	}

	private static int reduceTokens(List<Symbol> tokens)
	{
		int result = 0;
		NumberSymbol res = null;

		if (tokens.size() == 1)
		{
			// single number
			if (tokens.get(0).type == Symbol.TYPE_NUMBER)
				result = tokens.get(0).value;
			else
				throw new RuntimeException();
		}
		else
		{
			// Codes are reduced from 3 down to 0. While codes 2 and 3 remain, the leftmost of
			// either is taken; codes 1 and 0 are then located from the left. Each step replaces
			// "arg1 op arg2" with one number, e.g. [2, *, 3, +, 1] becomes [6, +, 1], then [7].
			int opCode = 3;

			while (opCode >= 0)
			{
                if (tokens.size() == 0)
                	break;

                int opIndex = 0;

                if (opCode >= 2) {
                	int times = indexOfOperator(tokens, 2);
                	int divide = indexOfOperator(tokens, 3);
                	opIndex = (times == -1 || (divide != -1 && divide < times)) ? divide : times;
                } else
                	opIndex = indexOfOperator(tokens, opCode);

                if (opIndex == -1) {
                	// next op code
                	opCode--;
                	continue;
                }

                OperatorSymbol op = (OperatorSymbol)tokens.get(opIndex);

                // An operator at either end, or one next to another operator, makes these casts or
                // lookups throw. solve reports that as a failure.
                NumberSymbol arg1 = (NumberSymbol) tokens.get(opIndex - 1);
                NumberSymbol arg2 = (NumberSymbol) tokens.get(opIndex + 1);

                // apply operator on arg1, arg2
                switch (op.value)
                {
                case 0:
                	// plus
                	res = new NumberSymbol(arg1.value + arg2.value);
                	break;

                case 1:
                	// minus
                	res = new NumberSymbol(arg1.value - arg2.value);
                	break;

                case 2:
                	// puta
                	res = new NumberSymbol(arg1.value * arg2.value);
                	break;

                case 3:
                	// podeljeno
                	if (arg2.value == 0)
                		throw new RuntimeException();

                	// disallow fractions
                	if ((arg1.value % arg2.value) != 0)
                		throw new RuntimeException();

                	// invariant: arg2 <> 0
                    res = new NumberSymbol(arg1.value / arg2.value);

                    break;
                }

                List<Symbol> lhs = new ArrayList<Symbol>();
                lhs.addAll(tokens.subList(0, opIndex - 1));

                // add result
                lhs.add(res);

                // This is true only when tokens follow arg2.
                if (opIndex < tokens.size() - 2)
                	// add items from rhs
                	lhs.addAll(tokens.subList(opIndex + 2, tokens.size()));

                tokens.clear();
                tokens.addAll(lhs);
			}

			// This is the result of the final reduction. If no operator was found, res is still
			// null and this throws.
			result = res.value;
		}

		return result;
	}

	/**
	 *
	 * @param tokens
	 * @param openMarker
	 * @return matching parenthesis index
	 */
	private static int indexOfCloseMarker(List<Symbol> tokens, int openMarker) {

		int result = -1;

		for (int i = openMarker + 1; i < tokens.size(); i++) {

			Symbol t = tokens.get(i);
			if (t.type == Symbol.TYPE_OPERATION && t.value == 5) {
				result = i;
				break; // first match
			}
		}

		return result;
	}

	/**
	 *
	 * @param tokens token vector
	 * @return parenthesis index (last)
	 */
	private static int lastIndexOfOpenMarker(List<Symbol> tokens)
	{
		return lastIndexOfOperator(tokens, 4);
	}
}
