/*
 * Closes the AlertDialog given at construction whenever the view this listener is set on is
 * clicked.
 */
package com.zenlelor.android.brainiac;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final MastermindGame game;
	private final AlertDialog dialog;

	DialogDismissListener(MastermindGame game, AlertDialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
