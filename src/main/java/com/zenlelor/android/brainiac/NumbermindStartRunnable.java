package com.zenlelor.android.brainiac;

import com.zenlelor.android.brainiac.math.ExpressionSearch;

/**
 * Each run replaces game.expressionSearch with a fresh search over the current numbers and target.
 */
class NumbermindStartRunnable implements Runnable{
	
	final NumbermindGame game;

	NumbermindStartRunnable(NumbermindGame game){
		this.game = game;
	}

	@Override
	public void run() {
		game.expressionSearch = new ExpressionSearch(game.numbers, game.target);
		game.expressionSearch.search();
	}

}
