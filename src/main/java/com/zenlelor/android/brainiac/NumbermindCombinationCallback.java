/*
 * Starts a round from a combination the player picked in the custom input dialog. It resets the
 * game, then writes each picked value into the game and stores it at a position that advances and
 * wraps. Only after every value is placed does it start the timed phase.
 */
package com.zenlelor.android.brainiac;

import com.zenlelor.android.brainiac.common.ConfirmCallback;

class NumbermindCombinationCallback implements ConfirmCallback {

	final NumbermindGame game;

	NumbermindCombinationCallback(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onConfirm() {
		// Reset the panels
		game.startNewGame();

		// Set the starting position for displaying numbers
		game.currentPosition = 6;

		// Positions run 6, 7, 8, then wrap to 0: five symbols land at 6, 7, 8, 0, 1.
		for(int i=0; i<game.customInputDialog.getSelected().size(); i++){
			int intSymbol = game.customInputDialog.getSelected().get(i);
			game.showValueAtCursor(intSymbol);
			// storeDigit gets the position before the increment below, so the first value goes to
			// slot 6.
			game.storeDigit(game.currentPosition, intSymbol);

			// Adjust current position
			game.currentPosition++;
			if(game.currentPosition > 8){
				game.currentPosition = 0;
			}
		}
		// Runs once after all symbols; with an empty list only the reset happens before it.
		game.beginTimedPhase();
	}

}
