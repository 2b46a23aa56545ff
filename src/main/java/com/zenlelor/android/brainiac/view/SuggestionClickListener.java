/*
 * Routes a click on a suggestion view to MastermindPanel.handleComplete, which reports it once the
 * current row is full.
 */
package com.zenlelor.android.brainiac.view;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener
{
	final MastermindPanel panel;

	SuggestionClickListener(MastermindPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(View v)
	{
		panel.handleComplete(v);
	}
}
