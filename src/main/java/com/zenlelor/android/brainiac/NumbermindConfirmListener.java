package com.zenlelor.android.brainiac;

import android.content.DialogInterface;

/**
 * Calls startNewGame whichever button was pressed; the id is ignored.
 */
class NumbermindConfirmListener implements DialogInterface.OnClickListener {

	final NumbermindGame game;

	NumbermindConfirmListener(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		game.startNewGame();
	}

}
