/*
 * Refreshes the game's solutions info, swallowing any exception, then reposts game.tickRunnable on
 * game.handler one second later so ticking repeats.
 */
package com.zenlelor.android.brainiac;

class NumbermindTickRunnable implements Runnable {

	final NumbermindGame game;

	NumbermindTickRunnable(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		try{
			game.updateSolutionsInfo();
			}catch(Exception ex){}

		game.handler.postDelayed(game.tickRunnable, 1000);
	}
	
}
