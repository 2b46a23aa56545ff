package com.zenlelor.android.brainiac;

import com.zenlelor.android.brainiac.common.ConfirmCallback;
import com.zenlelor.android.brainiac.view.NumbermindPanel;

/**
 * Copies the text size of pnlTrazeni onto the result and solution panels.
 */
class NumbermindTextSizeCallback implements ConfirmCallback {

	final NumbermindGame game;

	NumbermindTextSizeCallback(NumbermindGame game) {
		this.game = game;
	}

	@Override
	public void onConfirm() {
		// Any failure, such as a missing view or another view type, is swallowed and sizes stay
		// unchanged.
		try {
			// Dobavimo panele za prikaz pronadjenog resenja
			// One su istih dimenzija i potrebno je...
			// ... da imaju istu velicinu slova
			NumbermindPanel numberPanel = (NumbermindPanel) game
			.findViewById(R.id.pnlTrazeni);
			float fontSize = numberPanel.getTextSize();
			game.resultView.setTextSize(fontSize);
			game.solutionsView.setTextSize(fontSize);
		} catch (Exception e) {
		}
	}
	
}
