/*
 * An image slot that holds one SymbolType and shows the drawable for it under the current theme,
 * or no image when empty. A static table, filled once by the first instance, maps theme and symbol
 * id to a drawable id. Rows set symbols and listeners through it, and a theme switch is shown by
 * setting the same symbol again.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.common.AppSettings;
import com.zenlelor.android.brainiac.mastermind.game.SymbolType;

public class MastermindSymbol extends ImageView
{
	/**
	 * Rows are themes and columns symbol ids; AppSettings.getTheme() must return 0 or 1 and
	 * getId() 0 to 5, or setSymbol throws ArrayIndexOutOfBoundsException.
	 */
	private static int[][] drawableIds = new int[2][6];
	/**
	 * Marks that the table has been filled, so later instances skip the writes.
	 */
	private static Boolean initialized = false;
	private SymbolType symbol = SymbolType.Empty;
	
	
	public MastermindSymbol(Context context)
	{
		this(context, null);
	}
	
	public MastermindSymbol(Context context, AttributeSet set)
	{
		super(context, set);
		loadDrawableIds();
		this.setClickable(true);
	}
	
	private void loadDrawableIds()
	{
		synchronized (initialized)
    	{
    		if (!initialized)
    		{
    			drawableIds[0][0] = R.drawable.mastermind_t1_s1;
    			drawableIds[0][1] = R.drawable.mastermind_t1_s2;
    			drawableIds[0][2] = R.drawable.mastermind_t1_s3;
    			drawableIds[0][3] = R.drawable.mastermind_t1_s4;
    			drawableIds[0][4] = R.drawable.mastermind_t1_s5;
    			drawableIds[0][5] = R.drawable.mastermind_t1_s6;
    			drawableIds[1][0] = R.drawable.mastermind_t2_s1;
    			drawableIds[1][1] = R.drawable.mastermind_t2_s2;
    			drawableIds[1][2] = R.drawable.mastermind_t2_s3;
    			drawableIds[1][3] = R.drawable.mastermind_t2_s4;
    			drawableIds[1][4] = R.drawable.mastermind_t2_s5;
    			drawableIds[1][5] = R.drawable.mastermind_t2_s6;
        		
    			initialized = true;
    		}
    	}
	}
	
	public SymbolType getSymbol()
	{
		return symbol;
	}
	
	public void setListener(OnClickListener listener)
	{
		setOnClickListener(listener);
	}
	
	public void setSymbol(SymbolType newSymbol)
	{
		symbol = newSymbol;
		// Resource id 0 clears the image, so an empty slot shows only its background.
		setImageResource(newSymbol == SymbolType.Empty ? 0 :
			drawableIds[AppSettings.getTheme()][newSymbol.getId()]);
	}
}
