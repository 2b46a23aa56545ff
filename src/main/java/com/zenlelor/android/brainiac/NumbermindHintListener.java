package com.zenlelor.android.brainiac;

import android.view.View;

/**
 * Forwards the tap to undoLastEntry.
 */
class NumbermindHintListener implements View.OnClickListener {

	final NumbermindGame game;

	NumbermindHintListener(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.undoLastEntry();
	}

}
