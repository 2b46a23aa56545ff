package com.zenlelor.android.brainiac;

import android.view.View;

import com.zenlelor.android.brainiac.mastermind.game.SymbolType;
import com.zenlelor.android.brainiac.view.MastermindPanelRow;

/**
 * Scores the current row against game.solution and ends the game on an exact hit or when rows
 * run out.
 */
class MastermindCheckListener implements View.OnClickListener {

	final MastermindGame game;

	MastermindCheckListener(MastermindGame game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		// Once every row is used, further taps are ignored.
		if(game.panel.isFinished()){ return; }
		
		boolean tacno = false;
		// Holds at most 4 symbols, so solution.length must not exceed 4.
		SymbolType niz[] = new SymbolType[4];
		MastermindPanelRow row = game.panel.getRow();
		// Uporedimo simbole i izracunamo koliko ih je
		//.. na istoj poziciji (present and guessed right)

		int current = 0;
		for (int i = 0; i < game.solution.length; i++) {
			SymbolType is = row.getSymbolAt(i).getSymbol();
			niz[i] = is;

			if (game.solution[i] == is) {
				current++;
			}
		}

		// .. koji su prisutni bilo gde u kombinaciji
		int present = 0;
		// Counts each guessed symbol once, exact hits included: combination A B C D with guess A C
		// B E gives current 1 and present 3.
		for (int i = 0; i < game.solution.length; i++) {
			for (int j = 0; j < game.solution.length; j++) {
				// Ako se posmatrani simbol nalazi na nekoj pozioniji
				if (game.solution[i] == niz[j]) {
					// Povecavamo broj trenutno pronadjenih simbola
					present++;
					// Onemogucavamo isti simbol da utice na rezultat 2x
					niz[j] = SymbolType.Empty;
					break;
				}
			}
		}

		// Zapisemo utisak u red, sakrijemo red za unos simbola i teksta
		// ... i otkrijemo prvi sledeci red
		row.getSuggestion().setResult(current, present);
		// Advancing first lets the isFinished check below see that the last row was just scored.
		game.panel.nextRow();

		// Ako je broj trenutnih poklpaka jednak broju
		// ... simbola koje treba otkriti pogodak je ostvaren
		if (current == game.solution.length) {
			tacno = true;
		}

		// Ako nemamo vise redova ili je kombinacija pogodjena
		if (game.panel.isFinished() || tacno) {
			// Onda sakrijemo poslednji red i pokazemo tekst
			game.panel.finish();
			// Tekst o ishodu igrice je spreman
			game.showResult(tacno);
		}
	}
	
}
