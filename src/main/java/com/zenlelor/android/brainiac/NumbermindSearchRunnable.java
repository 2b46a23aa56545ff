/*
 * Runs the expression search for the current round on whichever thread executes it. Because
 * search() runs inside run(), the thread ends only when the search does, and game.solver holds
 * that search.
 */
package com.zenlelor.android.brainiac;

import com.zenlelor.android.brainiac.math.ExpressionSearch;

/**
 * Each run replaces game.solver with a fresh search over the current numbers and target.
 */
class NumbermindSearchRunnable implements Runnable{
	
	final NumbermindGame game;

	NumbermindSearchRunnable(NumbermindGame game){
		this.game = game;
	}

	@Override
	public void run() {
		game.solver = new ExpressionSearch(game.targetNumber, game.digits);
		game.solver.search();
	}

}
