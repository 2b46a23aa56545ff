/*
 * Dialog button handler that restarts the Mastermind game through resetGame whichever button it
 * serves, since the id is ignored.
 */
package com.zenlelor.android.brainiac;

import android.content.DialogInterface;

class MastermindRestartListener implements DialogInterface.OnClickListener {

	final MastermindGame game;

	MastermindRestartListener(MastermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		game.resetGame();
	}

}
