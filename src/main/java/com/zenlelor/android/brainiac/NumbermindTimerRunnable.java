package com.zenlelor.android.brainiac;

class NumbermindTimerRunnable implements Runnable {

	final NumbermindGame game;

	NumbermindTimerRunnable(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showValueAtCursor(game.nextValue());
		// Reposts game.resetRunnable, this one, every 50 ms until it is removed from the handler.
		game.handler.postDelayed(game.resetRunnable, 50);
	}
	
}
