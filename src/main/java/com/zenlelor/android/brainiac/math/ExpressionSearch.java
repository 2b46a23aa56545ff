/*
 * Searches for formulas over the six free numbers that equal the target. search walks all 720
 * orderings from Permutation, and fillGroups cuts each ordering into its suffixes of length 6 down
 * to 2. collectResults splits each suffix into two or three contiguous parts, builds each part's
 * left-to-right chains with ExpressionBuilder, and joins the parts with combineExpressions. It
 * stores the printed text of each match once. stop, getProgress and getResults read the running,
 * progress and results fields that search updates.
 */
package com.zenlelor.android.brainiac.math;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Finds all possible expressions for free symbol combinations for given target
 *
 */
public class ExpressionSearch {
	
	private int target;
	/**
	 * The limit is only checked before each group, so the list can grow past 120.
	 */
	private final int maxResults = 120;
	private List<String> results = new ArrayList<String>();
	private int[] numbers = new int[6];
	private boolean running = false;
	private int progress = 0; // [0-100]
	/**
	 * groups[i] holds the permuted numbers from position i through 5, so the lengths run from 6
	 * down to 2.
	 */
	private int[][] groups = new int[][] { new int[6], new int[5], new int[4], new int[3], new int[2] };
	
	public ExpressionSearch(int target, int[] free)
	{
		this.target = target;
		for (int i = 0; i < 6; i++)
			numbers[i] = free[i];
	}
	
	/**
	 * Pairs every left expression with every right one under the four operators and drops
	 * divisions that evaluate to Integer.MIN_VALUE; an empty right list returns left unchanged.
	 */
	private List<Expression> combineExpressions(List<Expression> left, List<Expression> right)
	{
		if (right.size() == 0)
			return left;
		
		List<Expression> result = new ArrayList<Expression>();
		
		// for all op
		for (int i = 0; i < left.size(); i++)
		{
			Expression ith = left.get(i);
			
			for (int j = 0; j < right.size(); j++)
			{
				Expression jth = right.get(j);
				
				BinaryExpression e1 = new BinaryExpression(ith, Operation.Plus, jth);
				if (e1.getValue() != Integer.MIN_VALUE)
					result.add(e1);
				
				BinaryExpression e2 = new BinaryExpression(ith, Operation.Minus, jth);
				if (e2.getValue() != Integer.MIN_VALUE)
					result.add(e2);
				
				// These calls also store each operand's value in its value field, which
				// BinaryExpression.toString reads to drop factors of 1.
				int l = ith.getValue();
				int r = jth.getValue();
				// With both operands 1, multiplying and dividing both give 1 and print as "1", so
				// only + and - are kept.
				if (l == 1 && r == 1)
					continue;
				
				BinaryExpression e3 = new BinaryExpression(ith, Operation.Puta, jth);
				if (e3.getValue() != Integer.MIN_VALUE)
					result.add(e3);

				BinaryExpression e4 = new BinaryExpression(ith, Operation.Podeljeno, jth);
				if (e4.getValue() != Integer.MIN_VALUE)
					result.add(e4);
			}
		}
				
		return result;
	}
	
	
	/**
	 * For example, with ips = [2,0,1,3,4,5], groups[0] is numbers 2,0,1,3,4,5 and groups[4] is
	 * numbers 4,5.
	 */
	private void fillGroups(int[] ips)
	{
		for (int i = 0; i < 5; i++)
		{
			for (int j = i; j < 6; j++)
				groups[i][j - i] = numbers[ips[j]];
		}
	}	
	
	/**
	 * l runs below gl, so at least two parts are non-empty; for [a,b,c] the splits are [a|bc],
	 * [a|b|c], [ab|c], [ab|c] and [a|bc].
	 */
	private void collectResults(int[] group)
	{
		int gl = group.length;
		int[] sub = new int[gl];
		
		for (int l = 1; l < gl; l++)	// collect by length
		{
			for (int i = 0; i < gl - l + 1; i++)	// start index
			{
				ExpressionBuilder part0 = null;
				ExpressionBuilder part1 = null;
				ExpressionBuilder part2 = null;
				int index = 0;				
				
				// split into <0..i>, <i..i + l>, <i + l, gl> 
				for (int j = 0; j < i; j++)
					sub[index++] = group[j];

				if (index > 0)
					part0 = new ExpressionBuilder(sub, index);

				index = 0;
				for (int j = i; j < i + l; j++)
				{
					sub[index++] = group[j];
					if (index == l)
					{
						part1 = new ExpressionBuilder(sub, index);
						index = 0;
						
						for (int k = i + l; k < gl; k++)
							sub[index++] = group[k];
						
						if (index > 0)
							part2 = new ExpressionBuilder(sub, index);
					}
				}
				
				List<Expression> allParts = new ArrayList<Expression>();
				List<List<Expression>> divisions = new ArrayList<List<Expression>>();
				
				if (part0 != null)
				{
					divisions.add(ExpressionBuilder.allExpressions(part0.getValues()));				
				}
				
				if (part1 != null)
				{
					// calculate and add new expressions
					divisions.add(ExpressionBuilder.allExpressions(part1.getValues()));
				}
				
				if (part2 != null)
				{
					// calculate and add new expressions
					divisions.add(ExpressionBuilder.allExpressions(part2.getValues()));
				}

				// Parts are combined left to right, giving (part0 op part1) op part2.
				List<Expression> divisionSub = divisions.get(0);
				
				for (int k = 1; k < divisions.size(); k++)
					divisionSub = combineExpressions(divisionSub, divisions.get(k));

				allParts.addAll(divisionSub);

				// find target in elements				
				for (int k = 0; k < allParts.size(); k++)
				{
					Expression ex = allParts.get(k);
					// check if equal to target
					if (ex.value == target)
					{
						String strRep = ex.toString();
						// Duplicates are found by comparing printed text in a linear scan of the
						// list.
						if (!results.contains(strRep))
							this.results.add(strRep);
					}
				}
			}
		}
	}
	
	
	/**
	 * Collects unique formulas equal to the target by searching
	 * all permutations of the free numbers, until stopped or the
	 * result limit is exceeded
	 */
	public void search()
	{
		progress = 0;
		running = true;
		
		Permutation perm = new Permutation(6);
		// total is 719, so progress reaches 100 on the last of the 720 orderings.
		int total = perm.getTotal() - 1;
		
		for (int i = 0; i < total + 1 && running; i++)
		{
			// fill groups
			int[] ips = perm.nextPermutation();
			fillGroups(ips);
			
			for (int j = 0; j < groups.length; j++)	// by free elements
			{
				if (!running || results.size() > maxResults)
					return;
				
				collectResults(groups[j]);
			}
			
			//status update
			progress = i * 100 / total;
		}
	}
	
	public void stop()
	{
		this.running = false;
	}
		
	public int getProgress()
	{
		return this.progress;
	}
	
	public List<String> getResults()
	{
		// Returns the live list, which is still filled while search runs.
		return this.results;
	}
	
}
