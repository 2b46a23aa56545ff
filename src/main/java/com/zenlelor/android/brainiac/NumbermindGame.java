/*
 * Numbers game: a round first builds a three-digit target and six given numbers, one value per
 * tap, then lets the player enter an expression while a background search counts expressions for
 * the target. STATE_BUILD covers the value drawing, STATE_TIME the expression entry, and
 * STATE_IDLE both the time before the first round and the time after a win. Each number or
 * operator tap becomes a Symbol in history once isValidEntry accepts it; each number button can be
 * used once, and MathSolver evaluates the history after every change. A Handler posts the roll and
 * tick runnables on the thread that created the activity, and startNewGame runs resetSolver before
 * resetRound to begin a round.
 */
package com.zenlelor.android.brainiac;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.zenlelor.android.brainiac.common.AppInfo;
import com.zenlelor.android.brainiac.common.ConfirmCallback;
import com.zenlelor.android.brainiac.math.ExpressionSearch;
import com.zenlelor.android.brainiac.math.MathSolver;
import com.zenlelor.android.brainiac.numbermind.CombinationDialog;
import com.zenlelor.android.brainiac.numbermind.NumberSymbol;
import com.zenlelor.android.brainiac.numbermind.OperatorSymbol;
import com.zenlelor.android.brainiac.numbermind.Symbol;
import com.zenlelor.android.brainiac.view.NumbermindPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NumbermindGame extends AbstractMenuActivity {
	/**
	 * In STATE_IDLE every input tap is ignored, and the new-game item starts a round without
	 * asking for confirmation.
	 */
	final static int STATE_IDLE = 1;
	final static int STATE_BUILD = 2;
	final static int STATE_TIME = 3;

	/**
	 * Shared by every instance; randomValue draws all round values from it.
	 */
	public static final Random random = new Random();

	private int state = STATE_IDLE;

	private AdView adView = null;

	TextView inputView;
	TextView resultView;
	TextView solutionsView;
	private ImageView deleteButton;

	/**
	 * Indices 0 to 5 hold the six given numbers (b1 to b6) and 6 to 8 the three target digits (t1
	 * to t3), matching the positions used by storeDigit and advanceDigit.
	 */
	private TextView[] digitViews = new TextView[9];
	/**
	 * Index i is the button for operator value i, as onInputButton maps o1 to 0 through o6 to 5.
	 */
	private TextView[] operatorViews = new TextView[6];
	
	/**
	 * lastEntry always equals the last element of history, or null when it is empty;
	 * onInputButton, undoLastEntry and resetSolver keep the two in step.
	 */
	private List<Symbol> history = new ArrayList<Symbol>();
	private Symbol lastEntry = null;

	Handler handler = new Handler();

	/**
	 * Its results feed updateSolutionsInfo and showSolutionList, both of which do nothing while it
	 * is null.
	 */
	ExpressionSearch solver = null;
	/**
	 * Non-null from startSearch until resetSolver; resetSolver uses it to tell whether there is a
	 * search to stop.
	 */
	private Thread searchThread = null;
	
	/**
	 * Built digit by digit by storeDigit, so resetSolver sets it back to 0 before the first target
	 * digit of a round is drawn.
	 */
	int targetNumber = 0;
	int[] digits = new int[6];
	CombinationDialog customInputDialog = null;
	/**
	 * Starts at 60, but resetSolver sets it to 120 at every new game.
	 */
	protected int timeLimit = 60;

	View.OnClickListener digitClickListener = new NumbermindButtonListener(this);
	View.OnClickListener operatorClickListener = new NumbermindKeyListener(this);
	ConfirmCallback inputListener = 
			new NumbermindCombinationCallback(this);

	/**
	 * Draw order runs 6, 7, 8, then wraps to 0 through 5; arriving at 6 again ends the building
	 * phase.
	 */
	int currentPosition = 6;

	/**
	 * Posted by resetRound and cancelled on entering the timed phase; tickRunnable is first posted
	 * by startSearch and cancelled by resetSolver.
	 */
	Runnable rollRunnable =
			new NumbermindRollRunnable(this);
	Runnable tickRunnable =
			new NumbermindTickRunnable(this);

	private ConfirmCallback panelListener = 
    		new NumbermindTextSizeCallback(this);

	private void setDigitText(int position, int digit) {
		digitViews[position].setText(String.valueOf(digit));
	}

	/**
	 * Writes count, label and progress on three lines; with 12 results at 40 percent progress the
	 * text reads 12, the short label, then (40%). The doubled percent sign prints one literal
	 * percent.
	 */
	final void updateSolutionsInfo()
	{
		if (solver != null)
		{
			String text = String.format("%d\n%s\n(%d%%)",
					solver.getResults().size(),
					getLocalizedString(R.string.str_combinations_short),
					solver.getProgress()
				);

			solutionsView.setText(text);
		}
	}

	/**
	 * Only changes the view at the cursor; unlike advanceDigit it stores nothing.
	 */
	final void showValueAtCursor(int value) {
		setDigitText(currentPosition, value);
	}

	/**
	 * Positions above 5 are target digits appended in decimal: drawing 3, 7, 2 gives 3, then 37,
	 * then 372. Positions 0 to 5 just set the given number.
	 */
	final void storeDigit(int position, int value) {
		if (position > 5)
			targetNumber = targetNumber * 10 + value;
		else
			digits[position] = value;
	}

	/**
	 * Position 4 gives 10, 15 or 20 (nextInt(3) yields 0 to 2, times 5, plus 10); position 5 gives
	 * 25, 50, 75 or 100; every other position, including the target digits, gives 1 to 9, so the
	 * target lies between 111 and 999.
	 */
	private int randomValue(int position) {
		int value;
		switch (position) {
		case 4:
			value = (random.nextInt(3) * 5) + 10;
			break;
		case 5:
			value = (random.nextInt(4) + 1) * 25;
			break;
		default:
			value = (random.nextInt(9) + 1);
			break;
		}

		return value;
	}

	/**
	 * Rebuilt from the whole history each time, so both appends and undos show the right text.
	 */
	private void updateInputDisplay() {
		String text = "";
		for (Symbol s : history) {
			text += s;
		}
		inputView.setText(text);
	}

	/**
	 * TYPE_NUMBER is a number and TYPE_OPERATION an operator identified by value. The first entry
	 * is a number or operator 4. Two numbers are never adjacent. Operators 4..5 may follow any
	 * operator, except that 5 never follows 4 and 4 never follows 5. Operators 0..3 may follow only
	 * operator 5. A number may not follow operator 5, and operator 4 may not follow a number.
	 */
	private boolean isValidEntry(int type, int value) {
		boolean result = false;

		if (lastEntry == null) {
			if (type != Symbol.TYPE_OPERATION ||
					(type == Symbol.TYPE_OPERATION &&
							value == 4)) {
				// the first entry is a value or operator 4
				result = true;
			}
		} else {
			// Two numbers in a row never pass, since only the operator branch below can set
			// result.
			if (lastEntry.type == type) {
				// For two operators in a row, the pairs 4 then 5 and 5 then 4 are rejected
				// outright; otherwise 0 to 3 pass only after 5, and 4 or 5 pass after any
				// operator, so 5 after 5 is accepted and 2 after 4 is not.
				if (type == Symbol.TYPE_OPERATION &&
						(lastEntry.value != 4 || value != 5)
						&&
						(lastEntry.value != 5
								|| value != 4)
						) {
					if (lastEntry.value == 5
							&& value < 4) {
						result = true;
					} else if (value >= 4) {
						result = true;
					}
				}
			} else if ((type == Symbol.TYPE_NUMBER && lastEntry.matches(Symbol.TYPE_OPERATION, 5))
					|| (
							lastEntry.type == Symbol.TYPE_NUMBER
							&& type == Symbol.TYPE_OPERATION && value == 4)
					) {
				// a value may not follow operator 5, nor operator 4 a value
			} else {
				// Every other mixed pair passes: a number after operators 0 to 4, and operators 0
				// to 3 or 5 after a number.
				result = true;
			}
		}

		return result;
	}

	/**
	 * Same per-position rule as advanceDigit, applied at currentPosition, but nothing is shown or
	 * stored.
	 */
	final int nextValue() {
		return randomValue(currentPosition);
	}

	/**
	 * In STATE_BUILD only a tap on the input view counts, drawing the next value; in STATE_TIME
	 * the input view id matches no case, so s stays null and that tap is ignored.
	 */
	final void onInputButton(int id) {
		if (state != STATE_IDLE) {
			if (state == STATE_BUILD && id == R.id.txtInput) {
				advanceDigit();
			} else if (state != STATE_BUILD) {
				Symbol s = null;
				switch (id) {
				case R.id.b1:
					// Number buttons insert the value drawn for that slot this round.
					s = new NumberSymbol(digits[0]);
					break;
				case R.id.b2:
					s = new NumberSymbol(digits[1]);
					break;
				case R.id.b3:
					s = new NumberSymbol(digits[2]);
					break;
				case R.id.b4:
					s = new NumberSymbol(digits[3]);
					break;
				case R.id.b5:
					s = new NumberSymbol(digits[4]);
					break;
				case R.id.b6:
					s = new NumberSymbol(digits[5]);
					break;
				case R.id.o1:
					s = new OperatorSymbol(0);
					break;
				case R.id.o2:
					s = new OperatorSymbol(1);
					break;
				case R.id.o3:
					s = new OperatorSymbol(2);
					break;
				case R.id.o4:
					s = new OperatorSymbol(3);
					break;
				case R.id.o5:
					s = new OperatorSymbol(4);
					break;
				case R.id.o6:
					s = new OperatorSymbol(5);
					break;
				}

				// A rejected tap leaves history and all displays unchanged.
				if (s != null && isValidEntry(s.type, s.value))
				{
					history.add(s);
					lastEntry = s;

					if (s.type == Symbol.TYPE_NUMBER) {
						// Disabling the pressed number button stops the same given number from
						// being used twice; undoLastEntry and clearDisplays enable it again.
						View v = findViewById(id);
						v.setEnabled(false);
					}

					updateInputDisplay();
					updateResult();
				}
			}
		}
	}

	private void showCongratulation() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setPositiveButton(getLocalizedString(R.string.dialog_close), null);
		builder.setMessage(getLocalizedString(R.string.str_congratulation));
		builder.create().show();
	}
	
	/**
	 * Copies the solver results into a new list for the adapter, so the dialog shows them as they
	 * were when it opened, and its title gives that count.
	 */
	final void showSolutionList() {
		if (solver != null) {
			Dialog dialog = new Dialog(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.numbermind_list, null, false);
			dialog.setContentView(v);
			List<Object> list = new ArrayList<Object>();
			list.addAll(solver.getResults());
			ListView lv = (ListView) v.findViewById(R.id.list);
			lv.setAdapter(new ArrayAdapter<Object>(v.getContext(), R.layout.numbermind_list_item, list));
			dialog.setTitle(list.size() + " " + getLocalizedString(R.string.str_combinations));
			dialog.show();
		}
	}

	/**
	 * All nine value views are emptied and re-enabled, which also restores number buttons used in
	 * the last round.
	 */
	private void clearDisplays() {
		inputView.setText("");
		resultView.setText("");
		solutionsView.setText("");
		for (int i = 0; i < 9; i++) {
			digitViews[i].setText("");
			digitViews[i].setEnabled(true);
			digitViews[i].setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Removes any queued rollRunnable first, so only one is pending. It runs after 100 ms.
	 */
	private void resetRound() {
		handler.removeCallbacks(rollRunnable);
		// The first value drawn in a round goes to the first target digit.
		currentPosition = 6;
		clearDisplays();

		handler.postDelayed(rollRunnable, 100);
	}

	/**
	 * Ticks start one second after the search thread; if creating or starting the thread throws,
	 * the exception is swallowed and no tick is posted.
	 */
	private void startSearch() {
		try {
			searchThread = new Thread(new NumbermindSearchRunnable(this));

			searchThread.setPriority(Thread.NORM_PRIORITY);
			searchThread.start();
			handler.postDelayed(tickRunnable, 1000);
		} catch (Exception e) {
		}
	}

	/**
	 * Reached from advanceDigit once all nine values exist; cancelling rollRunnable and making the
	 * input view unclickable ends the drawing.
	 */
	final void beginTimedPhase() {
		state = STATE_TIME;
		handler.removeCallbacks(rollRunnable);
		inputView.setClickable(false);
		inputView.setText("");
		startSearch();
	}

	private void advanceDigit() {
		int position = currentPosition;
		// Ignores taps that arrive once the state has left STATE_BUILD.
		if (state != STATE_BUILD)
			return;

		// The value is stored first, so the search that the ninth value starts sees it.
		int rval = randomValue(position);
		setDigitText(position, rval);
		storeDigit(position, rval);

		// After position 8 the cursor wraps to 0, and after 5 it lands on 6, which starts the
		// timed phase; for example 8 becomes 9 and is reset to 0, while 5 becomes 6 and calls
		// beginTimedPhase.
		currentPosition++;
		if (currentPosition != 6) {
			if (currentPosition > 8) {
				currentPosition = 0;
			}
		} else { // currentPosition == 6
			beginTimedPhase();
		}
	}

	/**
	 * Does nothing outside STATE_TIME or with an empty history, so nothing can be undone after a
	 * win.
	 */
	final void undoLastEntry() {
		if (state == STATE_TIME && history.size() != 0) {
			Symbol s = history.get(history.size() - 1);
			if (s.type == Symbol.TYPE_NUMBER) {
				// Searches from slot 5 down for a disabled button holding the same value and
				// re-enables only the first match; with used 7s in slots 1 and 3, slot 3 is freed.
				// The values are equal, so the numbers left to use are the same either way.
				for (int i = 5; i >= 0; i--) {
					if (digits[i] == s.value && !digitViews[i].isEnabled()) {
						digitViews[i].setEnabled(true);
						break;
					}
				}
			}

			history.remove(history.size() - 1);
			if (history.size() == 0)
				lastEntry = null;
			else
				lastEntry = history.get(history.size() - 1);

			updateInputDisplay();
			updateResult();
		}
	}
	
	/**
	 * Leaves the activity in STATE_BUILD with an empty history and a zero target; onDestroy also
	 * calls it to stop a running search.
	 */
	final void resetSolver() {
		handler.removeCallbacks(tickRunnable);

		// The solver is stopped only when a search thread was started, meaning a timed phase has
		// begun.
		if (searchThread != null) {
			try {
				solver.stop();
			} catch (Exception e) {
			}
			searchThread = null;
		}

		history.clear();
		lastEntry = null;
		targetNumber = 0;
		timeLimit = 120;
		state = STATE_BUILD;
	}
	
	/**
	 * resetSolver runs first so the state is already STATE_BUILD when taps on the stop label start
	 * calling advanceDigit.
	 */
	final void startNewGame() {
		resetSolver();
		resetRound();
		inputView.setText(getLocalizedString(R.string.str_stop));
		inputView.setClickable(true);
	}

	/**
	 * MathSolver.solve returns Integer.MIN_VALUE when the history gives no value, shown as a
	 * question mark; any exception also shows a question mark.
	 */
	private void updateResult() {

		try {
			int result = MathSolver.solve(history);
			if (result == Integer.MIN_VALUE) {
				resultView.setText("?");
			} else {
				resultView.setText(String.valueOf(result));

				// A match ends the round: STATE_IDLE turns further taps into no-ops and lets the
				// next new game start without confirmation.
				if (result == targetNumber) {
					state = STATE_IDLE;
					solver.stop();
					showCongratulation();
				}

			}

		} catch (Exception e) {
			resultView.setText("?");
		}
	}

	public void showRules()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.game_name_numbermind)).setIcon(R.drawable.ic_launcher)
				.setCancelable(true)
				.setPositiveButton(getLocalizedString(R.string.dialog_close)
						, null);

		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
		  R.layout.text_dlg, null);

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(
				Html.fromHtml(getLocalizedString(R.string.numbermind_help))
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
			case R.id.mnm_rules:
				item.setTitle(getLocalizedString(R.string.menu_rules));
				break;
			case R.id.mnm_show_solutions:
				item.setTitle(getLocalizedString(R.string.menu_mb_solutions));
				break;
			case R.id.mnm_input_combination:
				item.setTitle(getLocalizedString(R.string.menu_mb_custom_combination));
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
		sb.append(getString(R.string.game_name_numbermind));
		setTitle(sb.toString());
		setContentView(R.layout.numbermind);
		digitViews[0] = (TextView) findViewById(R.id.b1);
		digitViews[1] = (TextView) findViewById(R.id.b2);
		digitViews[2] = (TextView) findViewById(R.id.b3);
		digitViews[3] = (TextView) findViewById(R.id.b4);
		digitViews[4] = (TextView) findViewById(R.id.b5);
		digitViews[5] = (TextView) findViewById(R.id.b6);
		digitViews[6] = (TextView) findViewById(R.id.t1);
		digitViews[7] = (TextView) findViewById(R.id.t2);
		digitViews[8] = (TextView) findViewById(R.id.t3);
		operatorViews[0] = (TextView) findViewById(R.id.o1);
		operatorViews[1] = (TextView) findViewById(R.id.o2);
		operatorViews[2] = (TextView) findViewById(R.id.o3);
		operatorViews[3] = (TextView) findViewById(R.id.o4);
		operatorViews[4] = (TextView) findViewById(R.id.o5);
		operatorViews[5] = (TextView) findViewById(R.id.o6);
		inputView = (TextView) findViewById(R.id.txtInput);
		resultView = (TextView) findViewById(R.id.txtResult);
		solutionsView = (TextView) findViewById(R.id.txtSolutions);
		// The panel reports through panelListener, which is built with this activity.
		NumbermindPanel pnl = (NumbermindPanel) findViewById(R.id.pnlTrazeni);
		pnl.setOnEvent(panelListener);
		deleteButton = (ImageView) findViewById(R.id.btnDel);

		deleteButton.setOnClickListener(new NumbermindDeleteListener(this));
		
		solutionsView.setOnLongClickListener(new NumbermindLongClickListener(this));
		// Only the six given-number views get taps, not the target views at 6 to 8; the input view
		// shares the digit listener.
		for (int i = 0; i < 6; i++) {
			digitViews[i].setOnClickListener(digitClickListener);
			operatorViews[i].setOnClickListener(operatorClickListener);
		}
		inputView.setOnClickListener(digitClickListener);
		// The state is still STATE_IDLE here; a round starts only through startNewGame.
		clearDisplays();

		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(AppInfo.newAdRequest());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.numbermind_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Stops the search and the posted updates, which would otherwise outlive the screen.
		resetSolver();
		// Removed here as well, since resetSolver only clears the tick callbacks.
		handler.removeCallbacks(rollRunnable);
		try {
			adView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.mnm_new_game:
			// A round in progress restarts only after confirmation through
			// NumbermindConfirmListener; before the first round or after a win it starts directly.
			if (state != STATE_IDLE) {
				new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(getLocalizedString(R.string.dialog_confirmation))
					.setMessage(getLocalizedString(R.string.str_end_game))
					.setPositiveButton(getLocalizedString(R.string.dialog_yes)
							, new NumbermindConfirmListener(this))
					.setNegativeButton(getLocalizedString(R.string.dialog_no), null).show();
			} else
				startNewGame();
			break;
		case R.id.mnm_rules:
			showRules();
			break;
		case R.id.mnm_show_solutions:
			showSolutionList();
			break;
		case R.id.mnm_input_combination:
			// A new dialog is made each time, and the combination it takes is passed to
			// inputListener.
			customInputDialog = new CombinationDialog(this);
			customInputDialog.setListener(inputListener);
			customInputDialog.show();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
}
