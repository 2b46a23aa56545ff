/*
 * Plays Numbermind through the UI. A round starts either from New game, where taps on the input
 * stop the rolling values, or from a typed combination, and either way it starts a background
 * expression search. Tests that read solutions join that thread by reflection, and @After stops
 * any search still running. Listed expressions are checked by evaluating them and matching their
 * numbers against the board.
 */
package com.zenlelor.android.brainiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlelor.android.brainiac.math.ExpressionSearch;
import com.zenlelor.android.brainiac.math.MathSolver;
import com.zenlelor.android.brainiac.math.MathTest;
import com.zenlelor.android.brainiac.numbermind.Symbol;
import com.zenlelor.android.brainiac.view.NumbermindPanel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumbermindGameTest {

	private static final int[] NUMBERS = { R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6 };
	private static final int[] TARGET = { R.id.t1, R.id.t2, R.id.t3 };

	private NumbermindGame game;

	@Before
	public void open() throws Exception {
		game = AppDriver.open(R.id.btn2, NumbermindGame.class);
	}

	@After
	public void stopSearch() {
		// Ends any search still running so that its thread does not outlive the test.
		if (game.solver != null)
			game.solver.stop();
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private int value(int id) {
		return Integer.parseInt(text(id));
	}

	private void tap(int... ids) {
		for (int id : ids)
			game.findViewById(id).performClick();
		AppDriver.idle(0);
	}

	private int id(String name) {
		return game.getResources().getIdentifier(name, "id", game.getPackageName());
	}

	/**
	 * The first three values are the target's digits and the next six are the numbers, each tapped
	 * on the dialog button named b plus the value; 1, 0, 0, then 1 2 3 4 20 25 gives target 100.
	 */
	private void enterCombination(int... values) {
		AppDriver.choose(game, R.id.mnm_input_combination);
		AlertDialog dialog = AppDriver.latestAlert();
		for (int value : values)
			dialog.findViewById(id("b" + value)).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
	}

	/** Waits for the search thread of the round to end, and returns its search. */
	private ExpressionSearch finishedSearch(ExpressionSearch previous) throws Exception {
		Field thread = NumbermindGame.class.getDeclaredField("searchThread");
		thread.setAccessible(true);
		((Thread) thread.get(game)).join(60000);
		// The round must have started a new search rather than kept the one passed in.
		assertNotSame(previous, game.solver);
		return game.solver;
	}

	/** Plays a round with target 100 from 1 2 3 4 20 25, after its search has ended. */
	private ExpressionSearch playTarget100() throws Exception {
		enterCombination(1, 0, 0, 1, 2, 3, 4, 20, 25);
		return finishedSearch(null);
	}

	/** Every listed solution gives the target shown and uses only the numbers shown. */
	private void assertSolutionsUseBoard(ExpressionSearch search) {
		// The three digit fields read as hundreds, tens and units, so 1, 0, 0 gives 100.
		int target = value(R.id.t1) * 100 + value(R.id.t2) * 10 + value(R.id.t3);
		for (String expression : search.getResults()) {
			List<Symbol> symbols = MathTest.symbols(expression);
			assertEquals(expression, target, MathSolver.solve(symbols));
			List<Integer> left = new ArrayList<Integer>();
			for (int id : NUMBERS)
				left.add(value(id));
			// The Integer cast selects remove(Object), which takes out one copy of the value, so a
			// number used more often than it appears on the board fails.
			for (Symbol symbol : symbols)
				assertTrue(expression, symbol.type == Symbol.TYPE_OPERATION || left.remove((Integer) symbol.value));
		}
	}

	@Test
	public void newGameRevealsValuesThenTimedSearchReports() throws Exception {
		AppDriver.choose(game, R.id.mnm_new_game);
		assertEquals("Stop", text(R.id.txtInput));
		// The roll reposts every 50 ms, so 200 ms is enough for t1 to show a value.
		AppDriver.idle(200);
		assertFalse(text(R.id.t1).isEmpty());

		// Nine taps, one per position: three target digits and six numbers.
		for (int i = 0; i < 9; i++)
			tap(R.id.txtInput);
		for (int id : TARGET)
			assertTrue(value(id) >= 1 && value(id) <= 9);
		for (int i = 0; i < 4; i++)
			assertTrue(value(NUMBERS[i]) >= 1 && value(NUMBERS[i]) <= 9);
		// The fifth number is one of 10, 15 and 20, and the sixth one of 25, 50, 75 and 100.
		assertTrue(Arrays.asList(10, 15, 20).contains(value(R.id.b5)));
		assertTrue(Arrays.asList(25, 50, 75, 100).contains(value(R.id.b6)));
		assertFalse(game.findViewById(R.id.txtInput).isClickable());
		assertEquals("", text(R.id.txtInput));

		ExpressionSearch search = finishedSearch(null);
		assertSolutionsUseBoard(search);
		// After a second of looper time, the label shows the count and progress of the finished
		// search.
		AppDriver.idle(1000);
		assertEquals(search.getResults().size() + "\nsol.\n(" + search.getProgress() + "%)", text(R.id.txtSolutions));
	}

	@Test
	public void newGameAsksWhileRoundRuns() {
		AppDriver.choose(game, R.id.mnm_new_game);
		tap(R.id.txtInput, R.id.txtInput);
		AppDriver.choose(game, R.id.mnm_new_game);
		AlertDialog ask = AppDriver.latestAlert();
		assertEquals("End the current game?", shadowOf(ask).getMessage().toString());
		// Negative keeps the round, and t2 still has the value set by the two taps.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.idle(0);
		assertFalse(text(R.id.t2).isEmpty());

		AppDriver.choose(game, R.id.mnm_new_game);
		AppDriver.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertEquals("", text(R.id.t2));
		assertEquals("Stop", text(R.id.txtInput));
	}

	@Test
	public void customCombinationPlaysThoseValuesAndHitEndsRound() throws Exception {
		AppDriver.choose(game, R.id.mnm_new_game);
		for (int i = 0; i < 9; i++)
			tap(R.id.txtInput);
		ExpressionSearch first = finishedSearch(null);
		// A tapped number becomes disabled, so each number is used at most once.
		tap(R.id.b1);
		assertFalse(game.findViewById(R.id.b1).isEnabled());

		// Typing a combination after a played round replaces the board and enables all six numbers
		// again.
		enterCombination(1, 0, 0, 1, 2, 3, 4, 20, 25);
		assertEquals("100", text(R.id.t1) + text(R.id.t2) + text(R.id.t3));
		for (int i = 0; i < 6; i++) {
			assertEquals(new int[] { 1, 2, 3, 4, 20, 25 }[i], value(NUMBERS[i]));
			assertTrue(game.findViewById(NUMBERS[i]).isEnabled());
		}
		assertFalse(game.findViewById(R.id.txtInput).isClickable());
		// The new round must run its own search and not keep the first one.
		assertSolutionsUseBoard(finishedSearch(first));

		// b6 is 25, o3 is the multiply sign and b4 is 4, and 25·4 = 100 hits the target.
		tap(R.id.b6, R.id.o3, R.id.b4);
		assertEquals("25\u00B74", text(R.id.txtInput));
		assertEquals("100", text(R.id.txtResult));
		assertEquals("Congratulations!", shadowOf(AppDriver.latestAlert()).getMessage().toString());
		// Once the round is won, further taps leave the input unchanged.
		tap(R.id.o1);
		assertEquals("25\u00B74", text(R.id.txtInput));
	}

	@Test
	public void deleteUndoesLastEntryAndReenablesItsNumber() throws Exception {
		playTarget100();
		// 25:3 is not a whole number, so the result shows ?.
		tap(R.id.b6, R.id.o4, R.id.b3);
		assertEquals("25:3", text(R.id.txtInput));
		assertEquals("?", text(R.id.txtResult));
		assertFalse(game.findViewById(R.id.b3).isEnabled());
		tap(R.id.btnDel);
		// Deleting the 3 enables b3 again, and the trailing operator keeps the result at ?.
		assertEquals("25:", text(R.id.txtInput));
		assertTrue(game.findViewById(R.id.b3).isEnabled());
		assertEquals("?", text(R.id.txtResult));
		tap(R.id.btnDel);
		assertEquals("25", text(R.id.txtResult));
	}

	@Test
	public void entryRulesRejectMisplacedSymbols() throws Exception {
		playTarget100();
		// Each pair holds a button and the expected input, where o1 to o6 are + - · : ( ) and b1
		// to b3 are 1, 2, 3. A rejected tap leaves the input unchanged: an operator or ) at the
		// start, an operator or ) right after (, an operator after an operator, and a number or (
		// right after a number or ). The final (1+(2))·3 evaluates to 9.
		String[] steps = {
				"o1", "", "o6", "", "o5", "(", "o6", "(", "o1", "(", "b1", "(1", "b2", "(1", "o5", "(1",
				"o1", "(1+", "o2", "(1+", "o5", "(1+(", "b2", "(1+(2", "o6", "(1+(2)",
				"o6", "(1+(2))", "b3", "(1+(2))", "o5", "(1+(2))", "o3", "(1+(2))\u00B7", "b3", "(1+(2))\u00B73" };
		for (int i = 0; i < steps.length; i += 2) {
			tap(id(steps[i]));
			assertEquals(steps[i], steps[i + 1], text(R.id.txtInput));
		}
		assertEquals("9", text(R.id.txtResult));
	}

	@Test
	public void solutionsListOpensFromMenuAndLongPress() throws Exception {
		int count = playTarget100().getResults().size();
		assertTrue(count > 0);
		AppDriver.choose(game, R.id.mnm_show_solutions);
		Dialog list = ShadowDialog.getLatestDialog();
		// The title and the list length both follow the result count of the finished search.
		assertEquals(count + " solutions", shadowOf(list).getTitle().toString());
		assertEquals(count, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
		list.dismiss();

		game.findViewById(R.id.txtSolutions).performLongClick();
		AppDriver.idle(0);
		// A long press builds a new dialog instead of reopening the dismissed one.
		assertNotEquals(list, ShadowDialog.getLatestDialog());
		assertEquals(count + " solutions", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
	}

	@Test
	public void combinationDialogEnforcesGroupsZeroAndNine() {
		AppDriver.choose(game, R.id.mnm_input_combination);
		AlertDialog dialog = AppDriver.latestAlert();
		View zero = dialog.findViewById(R.id.b0);
		View confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		int[] groups = { R.id.input1, R.id.input2, R.id.input3 };
		assertEquals("Number", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
		// Nine picks: the digits 0 1 0, then 9 8 7 6, then 15, then 100.
		int[] picks = { R.id.b0, R.id.b1, R.id.b0, R.id.b9, R.id.b8, R.id.b7, R.id.b6, R.id.b15, R.id.b100 };
		for (int i = 0; i <= 9; i++) {
			int size = i;
			// Zero is enabled only while fewer than three picks, the target digits, have been
			// made.
			assertEquals(size < 3, zero.isEnabled());
			// Group g is visible when it equals 0 for sizes 0 to 6, or size minus 6 otherwise:
			// size 7 shows input2, size 8 shows input3, and size 9 hides all three.
			for (int g = 0; g < 3; g++)
				assertEquals(size + " " + g, g == (size < 7 ? 0 : size - 6), dialog.findViewById(groups[g]).getVisibility() == View.VISIBLE);
			assertEquals(size == 9, confirm.isEnabled());
			if (i < 9)
				dialog.findViewById(picks[i]).performClick();
		}
		assertTrue(((TextView) dialog.findViewById(R.id.txt)).getText().toString().contains("Number 010"));
		assertTrue(((TextView) dialog.findViewById(R.id.txt)).getText().toString().contains("with 9, 8, 7, 6, 15, 100"));
		// Delete removes the last pick, so size 8 disables confirm and shows input3 again.
		dialog.findViewById(R.id.btnDel).performClick();
		assertFalse(confirm.isEnabled());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.input3).getVisibility());
	}

	@Test
	public void panelMeasuresEmptyAndSpacesCellsByAspectRatio() {
		NumbermindPanel panel = new NumbermindPanel(game);
		panel.measure(View.MeasureSpec.makeMeasureSpec(355, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST));
		assertEquals(0, panel.getMeasuredHeight());

		for (int i = 0; i < 6; i++)
			panel.addView(new TextView(game));
		// A ratio of 0.5 makes each cell half as wide as it is tall.
		panel.setChildAspectRatio(0.5f);
		panel.layout(0, 0, 355, 40);
		View first = panel.getChildAt(0);
		assertEquals(first.getHeight() / 2, first.getWidth());
		assertEquals(first.getWidth() + panel.getHorizontalSpacing(), panel.getChildAt(1).getLeft() - first.getLeft());
		// The row is centred: the space left of the first cell equals the space right of the last
		// within 355 px.
		assertEquals(first.getLeft(), 355 - panel.getChildAt(5).getRight());
	}

	@Test
	public void rulesShowHelpAndResultFieldsTakeTargetTextSize() {
		AppDriver.choose(game, R.id.mnm_rules);
		assertTrue(((TextView) AppDriver.latestAlert().findViewById(R.id.text)).getText().toString().contains("Choose New game"));

		NumbermindPanel target = (NumbermindPanel) game.findViewById(R.id.pnlTrazeni);
		// The panel's text size is in sp, and converted to px it must equal the sizes of the
		// result and solutions fields.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, target.getTextSize(), game.getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) game.findViewById(R.id.txtResult)).getTextSize(), 0.01);
		assertEquals(size, ((TextView) game.findViewById(R.id.txtSolutions)).getTextSize(), 0.01);
	}
}
