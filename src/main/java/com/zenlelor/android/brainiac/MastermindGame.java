/*
 * Mastermind screen: a four-slot secret solution is drawn at random from the symbol types, and a
 * MastermindPanel collects the guesses and reports completion through a listener built with this
 * activity. resetGame redraws the solution and resets the panel, so it must follow the panel
 * lookup in onCreate. Starting a new game or pressing Back while the panel is not finished asks
 * for confirmation first, and the listeners handed to those dialogs act on this activity.
 * showResult reveals the solution in a dialog with a win or loss message, and the screen also
 * loads a banner ad and destroys it when the activity is destroyed.
 */
package com.zenlelor.android.brainiac;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.zenlelor.android.brainiac.common.AppInfo;
import com.zenlelor.android.brainiac.common.AppSettings;
import com.zenlelor.android.brainiac.mastermind.game.SymbolType;
import com.zenlelor.android.brainiac.view.MastermindPanel;
import com.zenlelor.android.brainiac.view.MastermindPanelRow;

public class MastermindGame extends AbstractMenuActivity {
	private AdView adView = null;
	/**
	 * Set in onCreate from the layout; resetGame, confirmNewGame, onKeyDown and the theme item all
	 * use it, so none of them may run before onCreate.
	 */
	MastermindPanel panel;
	/**
	 * The four slots start Empty and are overwritten by randomizeSolution; the length of this
	 * array decides how many symbols showResult copies into the dialog row.
	 */
	SymbolType[] solution = {SymbolType.Empty, SymbolType.Empty, SymbolType.Empty, SymbolType.Empty};

	/**
	 * Given to the panel as completeListener in onCreate; it is built with this activity so it can
	 * call back into it.
	 */
	private View.OnClickListener panelListener = new MastermindCheckListener(this);

	/**
	 * win only picks the congratulation or sorry text; the solution is shown either way.
	 */
	void showResult(boolean win) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
		  R.layout.mastermind_result_dlg, null);
		
		LinearLayout root = (LinearLayout) layout.findViewById(R.id.layout_root);
		TextView congratulations = (TextView) layout.findViewById(R.id.text);
		congratulations.setText(getLocalizedString(win ? R.string.str_congratulation : R.string.str_sorry));
		MastermindPanelRow row = (MastermindPanelRow) layout.findViewById(R.id.row1);
		// The result row reuses the guess row layout, so its suggestion part is hidden and only
		// the symbols remain.
		row.getSuggestion().setVisibility(View.GONE);
		for (int i = 0; i < solution.length; i++) {
			row.getSymbolAt(i).setSymbol(solution[i]);
		}

	    builder.setPositiveButton(getLocalizedString(R.string.dialog_close), new MastermindDismissListener(this));
	    builder.setView(layout);
	    final AlertDialog d = builder.create();
	    // Tapping anywhere on the dialog content also dismisses it, besides the close button.
	    root.setOnClickListener(new DialogDismissListener(this, d));
	    d.show();
	}

	/**
	 * Each slot is drawn on its own, so repeated symbols are allowed; with SymbolType.count()
	 * returning n, nextInt(n) yields an index from 0 to n-1 that fromIndex turns into a symbol.
	 */
	private void randomizeSolution() {
		for (int i = 0; i < solution.length; i++) {
    		int idx = AppSettings.random.nextInt(SymbolType.count());
    		solution[i] = SymbolType.fromIndex(idx);
		}
	}

	private void confirmNewGame() {
		// A finished game is replaced without asking; otherwise the restart happens only if the
		// user confirms, through MastermindRestartListener.
		if (panel.isFinished()) {
			resetGame();
		} else {
			new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getLocalizedString(R.string.dialog_confirmation))
				.setMessage(getLocalizedString(R.string.str_end_game))
				.setPositiveButton(getLocalizedString(R.string.dialog_yes)
						, new MastermindRestartListener(this))
				.setNegativeButton(getLocalizedString(R.string.dialog_no), null).show();
		}
	}

	/**
	 * The new solution is drawn before the panel is reset.
	 */
	final void resetGame() {
		randomizeSolution();
		panel.reset();
	}

	public void showRules()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.game_name_mastermind)).setIcon(R.drawable.ic_launcher)
				.setCancelable(true)
				.setPositiveButton(getLocalizedString(R.string.dialog_close)
						, null);

		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
		  R.layout.text_dlg, null);

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(
				Html.fromHtml(getLocalizedString(R.string.masterming_help))
				, TextView.BufferType.SPANNABLE);

		builder.setView(layout);

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void populateOptionsMenu(Menu menu) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			switch (item.getItemId()) {
			case R.id.mnm_new_game:
				item.setTitle(getLocalizedString(R.string.menu_new_game));
				break;
			case R.id.mnm_theme:
				item.setTitle(getLocalizedString(R.string.menu_switch_theme));
				break;
			case R.id.mnm_rules:
				item.setTitle(getLocalizedString(R.string.menu_rules));
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.app_owner));
		sb.append(" - ");
		sb.append(getString(R.string.game_name_mastermind));
		setTitle(sb.toString());

		setContentView(R.layout.mastermind);
		panel = (MastermindPanel) findViewById(R.id.game);
		panel.completeListener = panelListener;
		resetGame();
		// onDestroy calls destroy on this view and swallows any exception it throws.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(AppInfo.newAdRequest());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mastermind_menu, menu);
		return true;
	}
	
	@Override
	public void onDestroy() {
		try {
			adView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back during an unfinished game is consumed here and turned into a confirmation whose yes
		// button runs MastermindExitListener; any other key, or Back after the game ends, goes to
		// the parent class.
		if (keyCode == KeyEvent.KEYCODE_BACK && !panel.isFinished()) {
			new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getLocalizedString(R.string.dialog_confirmation))
				.setMessage(getLocalizedString(R.string.str_end_game))
				.setPositiveButton(getLocalizedString(R.string.dialog_yes)
						, new MastermindExitListener(this))
				.setNegativeButton(getLocalizedString(R.string.dialog_no), null).show();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.mnm_new_game:
			confirmNewGame();
			break;
		case R.id.mnm_theme:
			// The theme item only asks the panel to redraw its symbols; the solution and guesses
			// are untouched.
			panel.refreshSymbols();
			break;
		case R.id.mnm_rules:
			showRules();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
}
