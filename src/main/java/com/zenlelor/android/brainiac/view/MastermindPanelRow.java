/*
 * One guess row of four symbol slots plus a suggestion view that shows nothing, a done marker or
 * the scored result. MastermindPanel drives it: it fills slots found through getFirstEmpty,
 * switches the suggestion between hidden and done, and selects the active row. Selecting a row
 * both highlights its slots and enables its suggestion view.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.mastermind.game.SymbolType;

public class MastermindPanelRow extends SymbolRowBase
{
	private MastermindSugestion suggestion;
	
	
	public MastermindPanelRow(Context context)
	{
		this(context, null);
	}
	
	public MastermindPanelRow(Context context, AttributeSet set)
	{
		super(context, set);
	}
	
	@Override
	protected void initViews()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View panel = inflater.inflate(R.layout.mastermind_panel_row, this, true);
		// Runs inside the SymbolRowBase constructor, before this class's field initializers;
		// suggestion has no initializer, so the value set here survives.
		symbols = new MastermindSymbol[4];
		symbols[0] = (MastermindSymbol)panel.findViewById(R.id.symbol1);
		symbols[1] = (MastermindSymbol)panel.findViewById(R.id.symbol2);
		symbols[2] = (MastermindSymbol)panel.findViewById(R.id.symbol3);
		symbols[3] = (MastermindSymbol)panel.findViewById(R.id.symbol4);
		suggestion = (MastermindSugestion)panel.findViewById(R.id.button);
	}
	
	public void clearRow()
	{
		for (int i = 0; i < symbols.length; ++i)
			symbols[i].setSymbol(SymbolType.Empty);
		suggestion.setEnabled(false);
		// This also disables the suggestion view, and resetSuggestion then hides any marker or
		// result.
		this.setSelected(false);
		resetSuggestion();
	}
	
	public void setSuggestionDone()
	{
		suggestion.setStatus(MastermindSugestion.STATUS_DONE);
	}
	
	public void resetSuggestion()
	{
		suggestion.setStatus(MastermindSugestion.STATUS_HIDDEN);
	}
	
	public MastermindSymbol getFirstEmpty()
	{
		MastermindSymbol symbol = null;
		// Scans left to right, so slots fill in order; returns null when all four are set.
		for (int i = 0; i < symbols.length; ++i)
		{
			if (symbols[i].getSymbol() == SymbolType.Empty)
			{
				symbol = symbols[i];
				break;
			}
		}
		return symbol;
	}
	
	public MastermindSugestion getSuggestion()
	{
		return suggestion;
	}
	
	@Override
	public void setSelected(boolean isSelected)
	{
		// super.setSelected is not called, so only the backgrounds and the suggestion view's
		// enabled state change.
		int resId = isSelected ? R.drawable.rounded_sel : R.drawable.rounded;
		for (int i = 0; i < symbols.length; ++i)
			symbols[i].setBackgroundResource(resId);
		suggestion.setEnabled(isSelected);
	}

}
