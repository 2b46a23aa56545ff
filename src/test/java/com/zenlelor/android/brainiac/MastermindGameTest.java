/*
 * Plays Mastermind through the UI: each test launches the main screen, opens the game by its
 * button, and taps the selector, the row slots and the row marker. Scores and marker status are
 * read from private marker fields by reflection. game.solution is read or replaced directly so
 * that guesses can be built to hit or miss. Dialogs are looked up as the latest one after the
 * looper has idled.
 */
package com.zenlelor.android.brainiac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenlelor.android.brainiac.mastermind.game.SymbolType;
import com.zenlelor.android.brainiac.view.MastermindPanel;
import com.zenlelor.android.brainiac.view.MastermindPanelRow;
import com.zenlelor.android.brainiac.view.MastermindSugestion;
import com.zenlelor.android.brainiac.view.SymbolRowBase;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MastermindGameTest {

	private Activity main;
	private MastermindGame game;
	private MastermindPanel panel;

	@Before
	public void open() throws Exception {
		main = AppDriver.launch();
		game = AppDriver.open(main, R.id.btn1, MastermindGame.class);
		panel = (MastermindPanel) game.findViewById(R.id.game);
	}

	/**
	 * Taps the selector cell whose index is the symbol's id; the first test shows that this fills
	 * the current row's next empty slot.
	 */
	private void tapSelector(SymbolType symbol) {
		((SymbolRowBase) game.findViewById(R.id.row7)).getSymbolAt(symbol.getId()).performClick();
	}

	private MastermindPanelRow row(int index) {
		return panel.getRowAt(index);
	}

	/** Fills the current row by taps on the selector and taps its marker to score it. */
	private MastermindPanelRow guess(SymbolType... symbols) {
		// The current row is taken before the taps, because scoring moves the panel on to the next
		// row.
		MastermindPanelRow row = panel.getRow();
		for (SymbolType symbol : symbols)
			tapSelector(symbol);
		row.getSuggestion().performClick();
		AppDriver.idle(0);
		return row;
	}

	private static int field(Object object, String name) throws Exception {
		// Both counts and the status live in private fields of MastermindSugestion, so they are
		// read by reflection and depend on those field names.
		Field field = MastermindSugestion.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(object);
	}

	/** Right-place and present counts that the row's marker shows. */
	private static int[] score(MastermindPanelRow row) throws Exception {
		// The second count includes right-place hits, so an exact guess scores 4 and 4.
		return new int[] { field(row.getSuggestion(), "rightCount"), field(row.getSuggestion(), "wrongCount") };
	}

	private SymbolType[] symbols(MastermindPanelRow row) {
		SymbolType[] result = new SymbolType[4];
		for (int i = 0; i < 4; i++)
			result[i] = row.getSymbolAt(i).getSymbol();
		return result;
	}

	/**
	 * Scans the symbol indexes in order for the first symbol not in the solution; a guess made
	 * only of it scores 0 and 0.
	 */
	private SymbolType absentSymbol() {
		for (int i = 0; i < SymbolType.count(); i++)
			if (!Arrays.asList(game.solution).contains(SymbolType.fromIndex(i)))
				return SymbolType.fromIndex(i);
		throw new AssertionError();
	}

	/** The result dialog's text and the code it shows. */
	private String resultText(SymbolType[] code) {
		AlertDialog dialog = AppDriver.latestAlert();
		// The dialog shows the code in its own row, which is checked against the expected code.
		assertArrayEquals(code, symbols((MastermindPanelRow) dialog.findViewById(R.id.row1)));
		return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void selectorFillsAndSlotClearsThenMarkerScores() throws Exception {
		assertSame(row(0), panel.getRow());
		SymbolType other = absentSymbol();
		tapSelector(other);
		assertEquals(other, row(0).getSymbolAt(0).getSymbol());
		// Tapping a filled slot of the current row clears it back to Empty.
		row(0).getSymbolAt(0).performClick();
		assertEquals(SymbolType.Empty, row(0).getSymbolAt(0).getSymbol());
		// Four taps refill slot 0 first and then slots 1 to 3, so the row is full and the marker
		// turns to DONE.
		for (int i = 0; i < 4; i++)
			tapSelector(other);
		assertEquals(MastermindSugestion.STATUS_DONE, field(row(0).getSuggestion(), "status"));
		row(0).getSuggestion().performClick();
		assertSame(row(1), panel.getRow());
		// Scoring the row moves the panel to row 1 and drops the marker back to PLAIN.
		assertEquals(MastermindSugestion.STATUS_PLAIN, field(row(0).getSuggestion(), "status"));
	}

	@Test
	public void exactHitWinsAndShowsTheCode() throws Exception {
		SymbolType[] code = game.solution.clone();
		guess(absentSymbol(), absentSymbol(), absentSymbol(), absentSymbol());
		assertArrayEquals(new int[] { 0, 0 }, score(row(0)));
		guess(code);
		assertArrayEquals(new int[] { 4, 4 }, score(row(1)));
		assertTrue(panel.isFinished());
		assertEquals("Congratulations!", resultText(code));

		// Tapping the dialog's root view closes it, and afterwards the selector fills nothing, so
		// the finished game takes no input.
		AppDriver.latestAlert().findViewById(R.id.layout_root).performClick();
		AppDriver.idle(0);
		assertFalse(AppDriver.latestAlert().isShowing());
		tapSelector(code[0]);
		assertEquals(SymbolType.Empty, row(2).getSymbolAt(0).getSymbol());
	}

	@Test
	public void sixRowsWithoutHitLose() throws Exception {
		SymbolType absent = absentSymbol();
		for (int i = 0; i < 6; i++)
			guess(absent, absent, absent, absent);
		assertTrue(panel.isFinished());
		assertEquals("Sorry, the code was:", resultText(game.solution));
		// After a loss, the slots of the last row no longer clear on tap.
		row(5).getSymbolAt(0).performClick();
		assertEquals(absent, row(5).getSymbolAt(0).getSymbol());
	}

	@Test
	public void repeatedSymbolsCountOnce() throws Exception {
		SymbolType a = SymbolType.S1, b = SymbolType.S2, c = SymbolType.S3;
		// The solution is replaced directly; it holds a twice, so a can be matched at most twice.
		game.solution = new SymbolType[] { a, a, b, c };
		// a b a a matches only slot 0; the shared symbols are a, min(3,2)=2, plus one b, which
		// gives 1 and 3.
		assertArrayEquals(new int[] { 1, 3 }, score(guess(a, b, a, a)));
		// b c a a has no symbol in place, but all four are shared: two a, one b and one c.
		assertArrayEquals(new int[] { 0, 4 }, score(guess(b, c, a, a)));
		// a a a a matches slots 0 and 1, and the code holds only two a, so the score is 2 and 2.
		assertArrayEquals(new int[] { 2, 2 }, score(guess(a, a, a, a)));
	}

	@Test
	public void newGameAsksWhileRunningAndRestartsAtOnceAfterTheEnd() throws Exception {
		tapSelector(SymbolType.S1);
		AppDriver.choose(game, R.id.mnm_new_game);
		AlertDialog ask = AppDriver.latestAlert();
		assertEquals("End the current game?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.idle(0);
		assertEquals(SymbolType.S1, row(0).getSymbolAt(0).getSymbol());

		AppDriver.choose(game, R.id.mnm_new_game);
		AppDriver.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertEquals(SymbolType.Empty, row(0).getSymbolAt(0).getSymbol());

		guess(game.solution);
		AlertDialog result = AppDriver.latestAlert();
		AppDriver.choose(game, R.id.mnm_new_game);
		// After a win, New game asks nothing: no new dialog appears, and the board resets to row
		// 0.
		assertSame(result, AppDriver.latestAlert());
		assertFalse(panel.isFinished());
		assertSame(row(0), panel.getRow());
		assertEquals(SymbolType.Empty, row(1).getSymbolAt(0).getSymbol());
	}

	@Test
	public void switchThemeRedrawsSymbolsAndIsStored() {
		tapSelector(SymbolType.S2);
		AppDriver.choose(game, R.id.mnm_theme);
		// The theme switch redraws symbols already placed with the other drawable set.
		assertEquals(R.drawable.mastermind_t2_s2, shadowOf(row(0).getSymbolAt(0).getDrawable()).getCreatedFromResId());
		// The choice is saved under theme_mm in the app's private preferences, with the second
		// theme stored as 1.
		assertEquals(1, game.getSharedPreferences("brainiac_preferences", Context.MODE_PRIVATE).getInt("theme_mm", 0));
		AppDriver.choose(game, R.id.mnm_theme);
		assertEquals(R.drawable.mastermind_t1_s2, shadowOf(row(0).getSymbolAt(0).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rulesFollowTheLanguage() {
		AppDriver.choose(game, R.id.mnm_rules);
		assertTrue(((TextView) AppDriver.latestAlert().findViewById(R.id.text)).getText().toString()
				.contains("A code of four symbols"));

		// The language is chosen on the main screen, and the game opened afterwards uses it for
		// menu titles and rules.
		AppDriver.choose(main, R.id.mnm_lang_de);
		game = AppDriver.open(main, R.id.btn1, MastermindGame.class);
		assertEquals("Regeln", AppDriver.menu(game).findItem(R.id.mnm_rules).getTitle());
		AppDriver.choose(game, R.id.mnm_rules);
		assertTrue(((TextView) AppDriver.latestAlert().findViewById(R.id.text)).getText().toString()
				.contains("Ein Code aus vier"));
	}

	private void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppDriver.idle(0);
	}

	@Test
	public void backAsksDuringGameAndLeavesAtOnceAfterTheEnd() throws Exception {
		back();
		assertFalse(game.isFinishing());
		AlertDialog ask = AppDriver.latestAlert();
		assertEquals("End the current game?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertTrue(game.isFinishing());

		game = AppDriver.open(main, R.id.btn1, MastermindGame.class);
		panel = (MastermindPanel) game.findViewById(R.id.game);
		guess(game.solution);
		AlertDialog result = AppDriver.latestAlert();
		back();
		// Once the game has ended, back leaves at once without a new dialog.
		assertSame(result, AppDriver.latestAlert());
		assertTrue(game.isFinishing());
	}
}
