/*
 * Forwards a press of the dialog's confirm button to the CombinationDialog's callback if one is
 * set; the AlertDialog closes either way.
 */
package com.zenlelor.android.brainiac.numbermind;

import android.content.DialogInterface;

 class ConfirmClickListener implements DialogInterface.OnClickListener {
	final CombinationDialog dialog;
	
	ConfirmClickListener(CombinationDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(this.dialog.listener != null)
			this.dialog.listener.onConfirm();			
	}
}
