/*
 * Lays children out as a grid of equal cells, filled left to right and then top to bottom, with
 * the column and row counts read from layout attributes. Child measured sizes are not used: each
 * cell size comes from this view's bounds minus padding. A child's layout() is called only when
 * its position or size differs from the computed cell. Subclasses read the counts through
 * getColumns and getRows.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlelor.android.brainiac.StyleableResourceIds;

public class GridPanelLayout extends LinearLayout
{
	private int columns = 5;
	private int rows = 1;
	/**
	 * Pixel gaps between columns and between rows; this class has no attribute or setter for them,
	 * so they stay 5.
	 */
	private int horizontalSpacing = 5;
	private int verticalSpacing = 5;
	
	public GridPanelLayout(Context context)
	{
		this(context, null);
	}
	
	public GridPanelLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		try
		{
			// Reads the same styleable as NumbermindPanel. On an exception the defaults of 5 by 1
			// stay.
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableResourceIds.MyNumberPanel);
			columns = a.getInt(StyleableResourceIds.MyNumberPanel_numColumns, columns);
			rows = a.getInt(StyleableResourceIds.MyNumberPanel_numRows, rows);
            a.recycle();
            requestLayout();
		}
		catch (RuntimeException e) {}
	}
	
	protected int getColumns()
	{
		return columns;
	}
	
	protected int getRows()
	{
		return rows;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int count = getChildCount();
		if (count > 0)
		{
			int x = getPaddingLeft();
			int y = getPaddingTop();
			
			int width = r-l-x-getPaddingRight();
			int height = b-t-getPaddingBottom()-y;
			// One spacing is added before dividing, so n cells share n-1 gaps: width 300 with 5
			// columns gives (5+300)/5-5 = 56, and 5 items plus 4 gaps span exactly 300. Both
			// counts must be at least 1 because they divide here.
			int itemWidth = (horizontalSpacing+width)/getColumns()-horizontalSpacing;
			int itemHeight = (verticalSpacing+height)/getRows()-verticalSpacing;
			
			for (int i = 0; i < count; ++i)
			{
				View child = getChildAt(i);
				// Children beyond columns*rows still get a cell, in rows placed below the bottom
				// edge.
				int row = i/getColumns();
				int col = i%getColumns();
				int left = x + col*(horizontalSpacing+itemWidth);
				int top = y + row*(verticalSpacing+itemHeight); 
				// Children already at these bounds are not laid out again.
				if (child.getTop() != top ||
					child.getLeft() != left ||
					child.getHeight() != itemHeight ||
					child.getWidth() != itemWidth)
					child.layout(left, top, left + itemWidth, top + itemHeight);
			}
		}
	}
}
