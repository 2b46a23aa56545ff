package com.zenlelor.android.brainiac.common;

/**
 *  Generic callback used by this application
 */
public interface ConfirmCallback {
	/**
	 * Called once the user confirms, e.g. from CombinationDialog's positive button.
	 */
	public void onConfirm();
}
