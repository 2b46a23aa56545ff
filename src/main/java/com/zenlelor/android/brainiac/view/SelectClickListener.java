/*
 * Routes a click on a selector symbol to MastermindPanel.fillSymbol, which copies it into the
 * current row's first empty slot.
 */
package com.zenlelor.android.brainiac.view;

import android.view.View;

class SelectClickListener implements View.OnClickListener
{
	final MastermindPanel panel;
	 
	SelectClickListener(MastermindPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(View v)
	{
		panel.fillSymbol(v);
	}
}
