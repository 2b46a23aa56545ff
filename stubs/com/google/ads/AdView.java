/*
 * Stand-in for the ad service's AdView: the ad SDK is not served by the package registries here.
 * It is an empty view that shows no ad, so that the game screens run.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests no ad; the view stays empty.
	 */
	public void loadAd(AdRequest request) {
	}

	/**
	 * Frees nothing, unlike the ad SDK's destroy, which releases the ad view's resources.
	 */
	public void destroy() {
	}
}
