package com.zenlelor.android.brainiac;

class NumbermindTickRunnable implements Runnable {

	final NumbermindGame game;

	NumbermindTickRunnable(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		// A failed update is swallowed so the one-second rescheduling below still happens.
		try{
			game.updateTime();
			}catch(Exception ex){}

		game.handler.postDelayed(game.timerRunnable, 1000);
	}
	
}
