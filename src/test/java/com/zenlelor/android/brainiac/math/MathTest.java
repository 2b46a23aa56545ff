/*
 * Tests the expression evaluator, the expression search and the permutation generator from plain
 * strings. symbols() turns a typed string into the symbol list a player enters, and the Numbermind
 * UI test reuses it to check the game's solutions.
 */
package com.zenlelor.android.brainiac.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlelor.android.brainiac.numbermind.NumberSymbol;
import com.zenlelor.android.brainiac.numbermind.OperatorSymbol;
import com.zenlelor.android.brainiac.numbermind.Symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MathTest {

	/**
	 * The value solve returns for an expression it rejects, as the tests below expect.
	 */
	private static final int REJECTED = Integer.MIN_VALUE;

	/** The symbols a player taps to type the expression. */
	public static List<Symbol> symbols(String expression) {
		List<Symbol> result = new ArrayList<Symbol>();
		for (int i = 0; i < expression.length(); i++) {
			int end = i;
			while (end < expression.length() && Character.isDigit(expression.charAt(end)))
				end++;
			// A run of digits becomes one number and i jumps to its last digit; any other
			// character becomes an operator by its index in +-·:(), so ( gives 4.
			if (end > i) {
				result.add(new NumberSymbol(Integer.parseInt(expression.substring(i, end))));
				i = end - 1;
			} else
				result.add(new OperatorSymbol("+-\u00B7:()".indexOf(expression.charAt(i))));
		}
		return result;
	}

	private static int solve(String expression) {
		return MathSolver.solve(symbols(expression));
	}

	@Test
	public void solverAppliesPrecedenceLeftToRightAndParentheses() {
		assertEquals(14, solve("2+3\u00B74"));
		assertEquals(20, solve("(2+3)\u00B74"));
		assertEquals(11, solve("10-2+3"));
		// Operators of equal precedence apply left to right, so 10-2-7 is 1 and not 15.
		assertEquals(1, solve("10-2-7"));
		assertEquals(50, solve("6\u00B725:3"));
		assertEquals(2, solve("100:10:5"));
		assertEquals(171, solve("9\u00B72\u00B7(6-25):(8-10)"));
		assertEquals(21, solve("((1+2)\u00B7(3+4))"));
		// 100·30 passes while 100·31 is rejected below.
		assertEquals(3000, solve("100\u00B730"));
		assertEquals(-3000, solve("10-10\u00B7301"));
	}

	@Test
	public void solverRejectsWhatCannotBeComputed() {
		// Rejected cases: division by zero, uneven division (7:2 and -7:2), an operator at either
		// end, two operators in a row, an unclosed parenthesis, and products of 3100.
		for (String expression : new String[] { "5:(3-3)", "7:2", "(1-8):2", "+3", "3+", "3+\u00B72", "(3+2",
				"100\u00B731", "1-100\u00B731" })
			assertEquals(expression, REJECTED, solve(expression));
	}

	private static void assertListedSolutionsGiveTarget(int target, int... numbers) {
		ExpressionSearch search = new ExpressionSearch(target, numbers);
		search.search();
		// A non-empty result list ensures the loop below checks something.
		assertFalse(search.getResults().isEmpty());
		for (String expression : search.getResults())
			assertEquals(expression, target, solve(expression));
	}

	@Test
	public void listedSolutionsTypedBackGiveTheTarget() {
		assertListedSolutionsGiveTarget(171, 9, 2, 6, 8, 10, 25);
		assertListedSolutionsGiveTarget(288, 2, 1, 1, 8, 20, 100);
		assertListedSolutionsGiveTarget(294, 9, 5, 6, 6, 15, 25);
	}

	@Test
	public void permutationsComeInLexicographicOrderStartingWithIdentity() {
		// Four elements give 4! = 24 permutations.
		Permutation permutation = new Permutation(4);
		assertEquals(24, permutation.getTotal());
		assertEquals("[0, 1, 2, 3]", Arrays.toString(permutation.nextPermutation()));
		assertEquals("[0, 1, 3, 2]", Arrays.toString(permutation.nextPermutation()));
		assertEquals("[0, 2, 1, 3]", Arrays.toString(permutation.nextPermutation()));
		Set<String> seen = new HashSet<String>();
		String previous = "[0, 2, 1, 3]";
		// After the three checked above, each further permutation must sort after the previous one
		// as text, which for single digits is lexicographic order.
		for (int i = 3; i < permutation.getTotal(); i++) {
			String next = Arrays.toString(permutation.nextPermutation());
			assertTrue(next.compareTo(previous) > 0);
			seen.add(previous = next);
		}
		// 21 distinct strings confirm there are no repeats, and the last is the fully reversed
		// order.
		assertEquals(21, seen.size());
		assertEquals("[3, 2, 1, 0]", previous);
	}
}
