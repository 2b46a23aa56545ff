/*
 * Base for a grid row of MastermindSymbol slots: subclasses create the symbols array in initViews,
 * which the constructor calls after the grid attributes are read, and the shared methods apply to
 * every slot.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.util.AttributeSet;

public abstract class SymbolRowBase extends GridPanelLayout
{
	protected MastermindSymbol[] symbols;
	
	
	public SymbolRowBase(Context context)
	{
		this(context, null);
	}
	
	public SymbolRowBase(Context context, AttributeSet set)
	{
		super(context, set);
		// Runs before subclass field initializers, so initViews must not rely on them.
		initViews();
	}
	
	public MastermindSymbol getSymbolAt(int index)
	{
		return symbols[index];
	}
	
	protected abstract void initViews();
	
	public void redrawSymbols()
	{
		for (int i = 0; i < symbols.length; ++i)
			symbols[i].setSymbol(symbols[i].getSymbol());
	}
	
	public void setListeners(OnClickListener listener)
	{
		for (int i = 0; i < symbols.length; ++i)
			symbols[i].setListener(listener);
	}
}
