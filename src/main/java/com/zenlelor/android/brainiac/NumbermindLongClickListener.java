/*
 * A long press opens the game's solution list, and returning true consumes the press so no
 * ordinary click follows.
 */
package com.zenlelor.android.brainiac;

import android.view.View;

class NumbermindLongClickListener implements View.OnLongClickListener {

	final NumbermindGame game;

	NumbermindLongClickListener(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public boolean onLongClick(View v) {
		game.showSolutionList();
		return true;
	}

}
