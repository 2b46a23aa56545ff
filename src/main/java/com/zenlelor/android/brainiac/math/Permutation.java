/*
 * Yields the orderings of 0 to len-1 in lexicographic order, one per nextPermutation call and
 * starting from the identity; reset rewinds the sequence.
 */
package com.zenlelor.android.brainiac.math;

public class Permutation {

	private int[] elements;
	private int remaining;
	private int total;

	public Permutation(int len) {
		if (len < 1)
			throw new IllegalArgumentException("Min 1");

		elements = new int[len];
		total = factorial(len);
		reset();
	}

	private static int factorial(int len) {

		int result = 1;

		while (len > 1)
			result *= (len--);

		return result;
	}

	public void reset() {
		// 0 .. len
		for (int i = 0; i < elements.length; i++)
			elements[i] = i;

		remaining = total;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Returns the same internal array on each call, changed in place. The first call returns the
	 * identity. A call after the last ordering drives k below 0 and throws.
	 */
	public int[] nextPermutation() {
		if (this.remaining == this.total) {
			remaining--;
			return elements;
		}

		int n = this.elements.length;

		int k = n - 2;

		// Finds the rightmost k below a larger neighbour, swaps it with the rightmost larger
		// element, then reverses the suffix: [0,2,1] becomes [1,2,0], then [1,0,2].
		while (elements[k] > elements[k + 1]) {
			k--;
		}

		int l = n - 1;

		while (elements[k] > elements[l]) {
			l--;
		}

		int temp = elements[k];
		elements[k] = elements[l];
		elements[l] = temp;

		int i = k + 1;
		int j = n - 1;
		while (j > i) {

			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
			i = i + 1;
			j = j - 1;
		}

		remaining--;

		return elements;
	}
}
