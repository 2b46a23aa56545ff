/*
 * Connects a delete button to the game it was built with, and keeps no state beyond that
 * reference.
 */
package com.zenlelor.android.brainiac;

import android.view.View;

/**
 * Forwards the tap to undoLastEntry.
 */
class NumbermindDeleteListener implements View.OnClickListener {

	final NumbermindGame game;

	NumbermindDeleteListener(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.undoLastEntry();
	}

}
