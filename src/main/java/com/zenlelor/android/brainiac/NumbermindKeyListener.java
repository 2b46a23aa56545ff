/*
 * Forwards each click to game.onInputButton with the clicked view's id, leaving the game to decide
 * its meaning.
 */
package com.zenlelor.android.brainiac;

import android.view.View;

class NumbermindKeyListener implements View.OnClickListener {

	final NumbermindGame game;

	NumbermindKeyListener(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onInputButton(v.getId());
	}

}
