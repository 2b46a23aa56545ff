/*
 * Routes clicks from the combination dialog's buttons: the delete button drops the last choice,
 * and any other button's view id is passed on as a selection.
 */
package com.zenlelor.android.brainiac.numbermind;

import android.view.View;

import com.zenlelor.android.brainiac.R;

class ButtonClickListener implements View.OnClickListener{
	final CombinationDialog dialog;
	
	ButtonClickListener(CombinationDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int buttonId = v.getId();
		if(buttonId == R.id.btnDel)
			dialog.removeLast();
		else
			dialog.addSelection(buttonId);		
	}
}
