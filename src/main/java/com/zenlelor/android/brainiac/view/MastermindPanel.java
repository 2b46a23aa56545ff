/*
 * Holds the Mastermind board: six guess rows above a selector row of six symbols, all inflated
 * from one layout, with click listeners wired in the constructor. currentRow is the shared state.
 * reset() clears every row and selects row 0. Clicks on the selector fill the current row's first
 * empty slot, clicks on a current-row symbol empty it, and a click on the row's suggestion view
 * fires completeListener once the row is full. nextRow() moves the selection down, and finish() or
 * a sixth nextRow() sets currentRow to 6, after which filling and clearing do nothing.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.common.AppSettings;
import com.zenlelor.android.brainiac.mastermind.game.SymbolType;

public class MastermindPanel extends GridPanelLayout
{
	private MastermindPanelRow guessRows[] = new MastermindPanelRow[6];
	private MastermindPanelRowS selectorRow;
	/**
	 * Stays -1 until reset() runs, and every method that indexes guessRows by currentRow needs
	 * reset() first.
	 */
	private int currentRow = -1;
	/**
	 * Receives the suggestion view once the current row has no empty slot; may stay null.
	 */
	public OnClickListener completeListener = null;
	
	/**
	 * Field initializers run before the constructor body, so these exist when the rows are wired
	 * below.
	 */
	protected OnClickListener clearListener = new ClearClickListener(this);
	protected OnClickListener selectListener = new SelectClickListener(this);
	protected OnClickListener suggestionListener = new SuggestionClickListener(this);
	
	public MastermindPanel(Context context)
	{
		this(context, null);
	}
	
	public MastermindPanel(Context context, AttributeSet set)
	{
		super(context, set);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the inflated children are added to this panel and the returned
		// view is this panel itself, so GridPanelLayout places them.
		View panel = inflater.inflate(R.layout.mastermind_panel, this, true);
		
		guessRows[0] = (MastermindPanelRow)panel.findViewById(R.id.row1);
		guessRows[1] = (MastermindPanelRow)panel.findViewById(R.id.row2);
		guessRows[2] = (MastermindPanelRow)panel.findViewById(R.id.row3);
		guessRows[3] = (MastermindPanelRow)panel.findViewById(R.id.row4);
		guessRows[4] = (MastermindPanelRow)panel.findViewById(R.id.row5);
		guessRows[5] = (MastermindPanelRow)panel.findViewById(R.id.row6);
		selectorRow = (MastermindPanelRowS)panel.findViewById(R.id.row7);
		
		// Guess symbols get the clear listener and each row's suggestion view the completion
		// listener; selector symbols get the select listener.
		for (int i = 0; i < guessRows.length; ++i)
		{
			guessRows[i].setListeners(clearListener);
			guessRows[i].getSuggestion().setOnClickListener(suggestionListener);
		}
		selectorRow.setListeners(selectListener);
	}
	
	private int getRowIndex(MastermindSymbol symbol)
	{
		// Finds the row by parent identity and gives -1 when the parent is not one of the guess
		// rows.
		MastermindPanelRow row = (MastermindPanelRow)symbol.getParent();
		for (int i = 0; i < guessRows.length; ++i)
			if (guessRows[i] == row)
				return i;
		return -1;
	}
	
	void handleComplete(View view)
	{
		// A null slot means the current row is full, or currentRow is past the last row.
		MastermindSymbol symbol = getFirstEmptySymbol();
		if (symbol == null)
		{
			// Disabling the view keeps this suggestion from firing again.
			view.setEnabled(false);
			if (completeListener != null)
				completeListener.onClick(view);
		}
	}
	
	final void clearSymbol(View view)
	{
		// Only rows 0 to 5 accept changes; after the last row or finish() the click is ignored.
		if (currentRow <= 5)
		{
			MastermindSymbol symbol = (MastermindSymbol)view;
			if (getRowIndex(symbol) == currentRow)
			{
				symbol.setSymbol(SymbolType.Empty);
				// Emptying a slot means the row is no longer full, so its done marker is hidden.
				guessRows[currentRow].resetSuggestion();
			}
		}
	}
	
	final void fillSymbol(View view)
	{
		MastermindSymbol symbol = getFirstEmptySymbol();
		if (symbol != null)
		{
			// Copies the clicked selector slot's symbol type; the selector slot keeps its own
			// symbol.
			symbol.setSymbol(((MastermindSymbol)view).getSymbol());
			// When this fill took the row's last slot, the suggestion view switches to its done
			// marker.
			MastermindSymbol firstEmpty = guessRows[currentRow].getFirstEmpty();
			if (firstEmpty == null)
				guessRows[currentRow].setSuggestionDone();
		}
	}
	
	private MastermindSymbol getFirstEmptySymbol()
	{
		// Index 6 or more yields null, which callers treat as nothing to fill.
		return currentRow > 5 ? null : guessRows[currentRow].getFirstEmpty();
	}
	
	public MastermindPanelRow getRowAt(int index)
	{
		return guessRows[index];
	}
	
	public void reset()
	{
		for (int i = 0; i < guessRows.length; ++i)
			guessRows[i].clearRow();
		currentRow = 0;
		guessRows[currentRow].setSelected(true);
	}
	
	public void nextRow()
	{
		guessRows[currentRow].setSelected(false);
		// After row 5 this reaches 6, the value finish() sets, so isFinished() becomes true.
		++currentRow;
		if (currentRow <= 5)
			guessRows[currentRow].setSelected(true);
	}
	
	public boolean isFinished()
	{
		// True after finish(), or after six nextRow() calls that follow reset().
		return currentRow == guessRows.length;
	}
	
	public void refreshSymbols()
	{
		// Flips the theme first, because setSymbol picks images by the current theme; each call
		// toggles again.
		AppSettings.toggleTheme();
		for (int i = 0; i < guessRows.length; ++i)
			guessRows[i].redrawSymbols();
		selectorRow.redrawSymbols();
	}
	
	public void finish()
	{
		currentRow = guessRows.length;
	}
	
	public int getCurrentRow()
	{
		return currentRow;
	}
	
	/**
	 * After finish() or the sixth nextRow(), currentRow equals guessRows.length and is out of
	 * range for this call.
	 */
	public MastermindPanelRow getRow()
	{
		return getRowAt(currentRow);
	}
}
