/*
 * The selector row: six slots that each show one fixed symbol type, S1 to S6. It shares
 * SymbolRowBase's grid, redraw and listener wiring with the guess rows. MastermindPanel gives its
 * slots the select listener, so a click copies the slot's symbol into the current guess row.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.mastermind.game.SymbolType;

public class MastermindPanelRowS extends SymbolRowBase
{
	
	public MastermindPanelRowS(Context context)
	{
		this(context, null);
	}
	
	public MastermindPanelRowS(Context context, AttributeSet set)
	{
		super(context, set);
	}
	
	@Override
	protected void initViews()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View panel = inflater.inflate(R.layout.mastermind_panel_row_s, this, true);
		// Runs during the SymbolRowBase constructor; the array length sets how many slots
		// redrawSymbols and setListeners loop over.
		symbols = new MastermindSymbol[6];
		symbols[0] = (MastermindSymbol)panel.findViewById(R.id.symbol1);
		symbols[1] = (MastermindSymbol)panel.findViewById(R.id.symbol2);
		symbols[2] = (MastermindSymbol)panel.findViewById(R.id.symbol3);
		symbols[3] = (MastermindSymbol)panel.findViewById(R.id.symbol4);
		symbols[4] = (MastermindSymbol)panel.findViewById(R.id.symbol5);
		symbols[5] = (MastermindSymbol)panel.findViewById(R.id.symbol6);
		
		// Each setSymbol loads the image for the current theme, and redrawSymbols reloads these
		// images after a theme change.
		symbols[0].setSymbol(SymbolType.S1);
		symbols[1].setSymbol(SymbolType.S2);
		symbols[2].setSymbol(SymbolType.S3);
		symbols[3].setSymbol(SymbolType.S4);
		symbols[4].setSymbol(SymbolType.S5);
		symbols[5].setSymbol(SymbolType.S6);
	}
}
