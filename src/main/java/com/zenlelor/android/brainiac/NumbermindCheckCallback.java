package com.zenlelor.android.brainiac;

import com.zenlelor.android.brainiac.common.ConfirmCallback;

class NumbermindCheckCallback implements ConfirmCallback {

	final NumbermindGame game;

	NumbermindCheckCallback(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onConfirm() {
		// Reset the panels
		game.resetPanels();

		// Set the starting position for displaying numbers
		game.position = 6;

		// Positions run 6, 7, 8, then wrap to 0: five symbols land at 6, 7, 8, 0, 1.
		for(int i=0; i<game.entry.getSymbols().size(); i++){
			int intSymbol = game.entry.getSymbols().get(i);
			game.applySymbol(intSymbol);
			game.placeSymbol(game.position, intSymbol);

			// Adjust current position
			game.position++;
			if(game.position > 8){
				game.position = 0;
			}
		}
		// Runs once after all symbols; with an empty list only the reset happens before it.
		game.updateResult();
	}

}
