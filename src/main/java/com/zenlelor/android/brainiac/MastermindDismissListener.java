/*
 * Dialog button handler whose onClick does nothing, for a button that needs no action beyond what
 * the dialog itself does.
 */
package com.zenlelor.android.brainiac;

import android.content.DialogInterface;

class MastermindDismissListener implements DialogInterface.OnClickListener {

	final MastermindGame game;

	MastermindDismissListener(MastermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Nothing to do
	}

}
