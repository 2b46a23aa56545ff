/*
 * Drives the rolling display: each run shows the game's next value at the cursor and schedules the
 * roll again.
 */
package com.zenlelor.android.brainiac;

class NumbermindRollRunnable implements Runnable {

	final NumbermindGame game;

	NumbermindRollRunnable(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showValueAtCursor(game.nextValue());
		// Reposts game.rollRunnable, this one, every 50 ms until it is removed from the handler.
		game.handler.postDelayed(game.rollRunnable, 50);
	}
	
}
