/*
 * Routes a click on a guess-row symbol to MastermindPanel.clearSymbol, which empties it only
 * within the current row.
 */
package com.zenlelor.android.brainiac.view;

import android.view.View;

class ClearClickListener implements View.OnClickListener
{
	final MastermindPanel panel;
	
	ClearClickListener(MastermindPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(View v)
	{
		panel.clearSymbol(v);
	}
}
