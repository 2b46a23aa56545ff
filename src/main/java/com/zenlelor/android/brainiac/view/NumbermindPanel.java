/*
 * A grid container whose children are equal cells of a fixed aspect ratio, numColumns per row,
 * with plain TextView children resized to fit. onMeasure picks a height from the same cell math.
 * onLayout divides the padded area into cells, shrinks them to the ratio, centers the grid on the
 * axis with spare space, and centers a single short row horizontally. Each layout with children
 * recomputes textSize from the item height and then calls the registered ConfirmCallback.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlelor.android.brainiac.StyleableResourceIds;
import com.zenlelor.android.brainiac.common.ConfirmCallback;

public class NumbermindPanel extends ViewGroup
{
	/**
	 * Text size in dp, rewritten on every layout from the item height; 16 until the first layout.
	 */
	private float textSize = 16;
	private int numColumns = 6;
	private int horizontalSpacing = 5;
	private int verticalSpacing = 5;
	/**
	 * Child width divided by height; setChildAspectRatio keeps it positive.
	 */
	private float childAspectRatio = 1f;
	private ConfirmCallback eventListener = null;
	
	public NumbermindPanel(Context context)
	{
		this(context, null);
	}
	
	public NumbermindPanel(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public NumbermindPanel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		try
		{
			// A RuntimeException, including a column count below 1, keeps the remaining defaults.
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableResourceIds.MyNumberPanel);
			setNumColumns(a.getInt(StyleableResourceIds.MyNumberPanel_numColumns, numColumns));
			// Spacing attributes are dimensions converted to whole pixels.
			setHorizontalSpacing(a.getDimensionPixelSize(StyleableResourceIds.MyNumberPanel_horizontalSpacing, horizontalSpacing));
			setVerticalSpacing(a.getDimensionPixelSize(StyleableResourceIds.MyNumberPanel_verticalSpacing, verticalSpacing));
            a.recycle();
		}
		catch (RuntimeException e) {}
	}
	
	public int pxToDp(int px)
	{
		// Rounds to the nearest dp: 92 px at density 3 gives 30.67, stored as 31.
		return (int)((px/getResources().getDisplayMetrics().density)+0.5f);
	}
	
	public float getChildAspectRatio()
	{
		return childAspectRatio;
	}
	
	public int getHorizontalSpacing()
	{
		return horizontalSpacing;
	}
	
	public int getNumColumns()
	{
		return numColumns;
	}
	
	public float getTextSize()
	{
		return textSize;
	}
	
	public int getVerticalSpacing()
	{
		return verticalSpacing;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int count = getChildCount();
		if (count > 0)
		{
			int width = r-l-getPaddingLeft()-getPaddingRight();
			int height = b-t-getPaddingBottom()-getPaddingTop();
			// Ceiling division: 7 children in 6 columns need 2 rows.
			int numRows = (numColumns+count-1)/numColumns;
			int x = getPaddingLeft();
			int y = getPaddingTop();
			// One spacing is added before dividing so n cells share n-1 gaps: width 300, 6 columns
			// and spacing 5 give cells of 50 and items of 45.
			int cellWidth = (horizontalSpacing+width)/numColumns;
			int cellHeight = (verticalSpacing+height)/numRows;
			int itemWidth = cellWidth-horizontalSpacing;
			int itemHeight = cellHeight-verticalSpacing;
			
			// shrink the items to the aspect ratio and center the grid on the other axis
			if (itemHeight*childAspectRatio > itemWidth)
			{
				// Items are too tall for the ratio, so height follows width: items 45 wide at
				// ratio 1 become 45 tall.
				itemHeight = (int)(itemWidth/childAspectRatio);
				cellHeight = verticalSpacing+itemHeight;
				// Half of the height left after numRows cells, with one spacing added back, goes
				// above the first row.
				y = (verticalSpacing+height-numRows*cellHeight)/2;
			}
			else
			{
				// Otherwise width follows height, and the spare width is split the same way to the
				// left.
				itemWidth = (int)(itemHeight*childAspectRatio);
				cellWidth = horizontalSpacing+itemWidth;
				x = (horizontalSpacing+width-numColumns*cellWidth)/2;
			}
			
			int dx = 0;
			// With fewer children than columns they share one row and are centered: 3 cells of 50
			// in a 305 span start at 77; x is subtracted because left already adds it.
			if (getChildCount() < numColumns)
				dx = (horizontalSpacing+width-getChildCount()*cellWidth)/2-x;
			// Half the item height, converted to dp because TextView.setTextSize(float) takes
			// scaled pixels.
			this.textSize = pxToDp(itemHeight/2);
			// A quarter of what is left after the text: itemHeight 60 and textSize 10 give 12.
			final int topPadding = (int)((itemHeight-textSize)/4.f);
			for (int i = 0; i < count; ++i)
			{
				View child = getChildAt(i);
				int row = i/numColumns;
				int col = i%numColumns;
				int left = col*cellWidth + x;
				int top = row*cellHeight + y;
				child.layout(dx + left, top, left + dx + itemWidth, top + itemHeight);
				// An exact class match, so TextView subclasses such as Button keep their size and
				// padding.
				if (child.getClass() == TextView.class)
				{
					((TextView)child).setTextSize(textSize);
					child.setPadding(0, topPadding, 0, 0);
				}
			}
			// Called on every layout pass with children, after textSize has been updated.
			if (eventListener != null)
				eventListener.onConfirm();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Padding is not subtracted here, and Math.max below treats zero children as one row so
		// nothing divides by zero.
		width = Math.max(width, getSuggestedMinimumWidth());
		height = Math.max(height, getSuggestedMinimumHeight());
		int count = getChildCount();
		int numRows = (count+numColumns-1)/numColumns;
		int itemWidth = (horizontalSpacing+width)/numColumns-horizontalSpacing;
		int itemHeight = (verticalSpacing+height)/Math.max(numRows, 1)-verticalSpacing;
		
		if (itemHeight*childAspectRatio > itemWidth)
		{
			itemHeight = (int)(itemWidth/childAspectRatio);
		}
		else
		{
			itemWidth = (int)(itemHeight*childAspectRatio);
		}
		// Capped at the offered height: 2 rows of 45 give 103; the measured width is always the
		// offered width.
		int rowHeight = (int)((itemHeight*numRows)*1.15); // +15% vertical spacing/padding
		setMeasuredDimension(width, rowHeight <= height ? rowHeight : height);
	}
	
	public void setChildAspectRatio(float ratio)
	{
		// Zero or negative ratios throw; an unchanged ratio skips the relayout.
		if (ratio <= 0)
            throw new IllegalArgumentException("childAspectRatio must be positive");
		if (ratio != childAspectRatio)
		{
			childAspectRatio = ratio;
			requestLayout();
		}
	}
	
	public void setHorizontalSpacing(int spacing)
	{
		// No relayout is requested; the new spacing applies at the next layout pass.
		horizontalSpacing = spacing;
	}
	
	public void setNumColumns(int columns)
	{
		// At least one column keeps the divisions in onMeasure and onLayout valid.
		if (columns < 1)
            throw new IllegalArgumentException("numColumns must be at least 1");
		if (columns != numColumns)
		{
			numColumns = columns;
			requestLayout();
		}
	}
	
	public void setOnEvent(ConfirmCallback listener)
	{
		// Replaces any earlier callback; null stops the calls.
		eventListener = listener;
	}
	
	public void setVerticalSpacing(int spacing)
	{
		verticalSpacing = spacing;
	}
}
