/*
 * Dialog button handler that closes the game activity by calling game.finish, ignoring both the
 * dialog and the button id.
 */
package com.zenlelor.android.brainiac;

import android.content.DialogInterface;

class MastermindExitListener implements DialogInterface.OnClickListener {

	final MastermindGame game;

	MastermindExitListener(MastermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		game.finish();
	}

}
