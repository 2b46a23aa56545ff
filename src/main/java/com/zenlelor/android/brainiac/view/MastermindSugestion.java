/*
 * Draws a row's feedback in one of three states: nothing when hidden, one centered marker when
 * done, or a two-by-two grid of markers when plain. The four source bitmaps and a translucent
 * paint are decoded once and shared by every instance through static fields. setStatus and
 * setResult change the state and invalidate, and onDraw scales the needed bitmaps to the current
 * view size on each draw.
 */
package com.zenlelor.android.brainiac.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenlelor.android.brainiac.R;

public class MastermindSugestion extends View
{
	/**
	 * Alpha 100 out of 255 draws the empty-cell markers faded.
	 */
	private static Paint emptyPaint;
	private static Bitmap wrongBitmap = null;
	private static Bitmap rightBitmap = null;
	private static Bitmap noneBitmap = null;
	private static Bitmap markerBitmap = null;
	/**
	 * Marks that the shared bitmaps have been decoded, so later instances skip loading.
	 */
	private static Boolean initialized = false;
	
	private int status = STATUS_HIDDEN;
	private int rightCount = 0;
	private int wrongCount = 0;
	
	/**
	 * Status values; onDraw draws nothing for HIDDEN or any value other than DONE and PLAIN.
	 */
	public static final int STATUS_HIDDEN = 0;
	public static final int STATUS_DONE   = 1;
	public static final int STATUS_PLAIN  = 2;
	
	public MastermindSugestion(Context context)
	{
		this(context, null);
	}
	
	public MastermindSugestion(Context context, AttributeSet set)
	{
		this(context, set, 0);
	}
	
	public MastermindSugestion(Context context, AttributeSet set, int defStyle)
	{
		super(context, set, defStyle);
		loadBitmaps();
	}
	
	private void loadBitmaps()
	{
		synchronized (initialized)
    	{
			if (!initialized)
			{
				wrongBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mastermind_wrong);
				rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mastermind_right);
				noneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mastermind_none);
				markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mastermind_b1);
				emptyPaint = new Paint();
				emptyPaint.setAlpha(100);
				initialized = true;
			}
    	}
	}
	
	public Bitmap scaleBitmap(Bitmap bmp, int toheight, int towidth)
	{
		// get current size of bitmap
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(((float) towidth) / width, ((float) toheight) / height);
		
		// recreate the new Bitmap
		return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
	}
	
	public void setResult(int rightCt, int wrongCt)
	{
		rightCount = rightCt;
		wrongCount = wrongCt;
		// A result switches to the grid view; a later setStatus replaces it.
		status = STATUS_PLAIN;
		invalidate();
	}
	
	protected void drawMarker(Canvas canvas, Bitmap bitmap, int index, int itemWidth,
			int itemHeight, int markerSize, Paint paint)
	{
		// Index 0 to 3 maps to a cell of a two-by-two grid, centered in it: cell 50 wide, marker
		// 40 and index 3 give x=1, y=1, drawn at (55, 55).
		int x = index%2;
		int y = index/2;
		canvas.drawBitmap(bitmap, x*itemWidth+(itemWidth-markerSize)/2,
				y*itemHeight+(itemHeight-markerSize)/2, paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		final int maxSize = 64;
		int width = getWidth();
		int height = getHeight();
		if (status == STATUS_DONE)
		{
			// A square fitting the shorter side, capped at 64 pixels: a 100x80 view gives 64,
			// drawn at (18, 8).
			int actualWidth = width > height ? height : width;
			int bmpWidth = actualWidth > maxSize ? maxSize : actualWidth;
			// A new scaled bitmap is created on every draw.
			Bitmap bitmap = scaleBitmap(markerBitmap, bmpWidth, bmpWidth);
			canvas.drawBitmap(bitmap, (width-bmpWidth)/2, (height-bmpWidth)/2, null);
		}
		else if (status == STATUS_PLAIN)
		{
			// Markers are squares of 40% of the shorter side in cells of half the width and
			// height: an 80x60 view gives itemSize 24 in 40x30 cells.
			int itemWidth = (int)(width/2.5f);
			int itemHeight = (int)(height/2.5f);
			int itemWidthHalf = width/2;
			int itemHeightHalf = height/2;
			int itemSize = itemWidth > itemHeight ? itemHeight : itemWidth;
			if (rightCount > 0)
			{
				Bitmap bitmap = scaleBitmap(rightBitmap, itemSize, itemSize);
				// Right markers take indices 0 to rightCount-1.
				for (int i = 0; i < rightCount; ++i)
					drawMarker(canvas, bitmap, i, itemWidthHalf, itemHeightHalf, itemSize, null);
			}
			if (wrongCount > 0)
			{
				Bitmap bitmap = scaleBitmap(wrongBitmap, itemSize, itemSize);
				for (int i = rightCount; i < wrongCount; ++i)
					drawMarker(canvas, bitmap, i, itemWidthHalf, itemHeightHalf, itemSize, null);
			}
			if (wrongCount < 4)
			{
				Bitmap bitmap = scaleBitmap(noneBitmap, itemSize, itemSize);
				for (int i = wrongCount; i < 4; ++i)
					drawMarker(canvas, bitmap, i, itemWidthHalf, itemHeightHalf, itemSize, emptyPaint);
			}
		}
	}
	
	public void setStatus(int newStatus)
	{
		status = newStatus;
		invalidate();
	}
}
