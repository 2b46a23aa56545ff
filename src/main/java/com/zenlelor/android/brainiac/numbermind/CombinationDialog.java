/*
 * Runs a dialog in which the user picks nine values: the first three are joined into a number and
 * the other six are listed after it. show inflates the layout and wires each button to a shared
 * ButtonClickListener, which calls addSelection or removeLast. Both methods edit the selected list
 * and then call updateViews, which switches the visible button group, enables confirm at nine
 * values and redraws the summary. Confirm then reaches the caller's ConfirmCallback through
 * ConfirmClickListener.
 */
package com.zenlelor.android.brainiac.numbermind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlelor.android.brainiac.R;
import com.zenlelor.android.brainiac.common.ConfirmCallback;
import com.zenlelor.android.brainiac.common.ResourceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents dialog that allows user to choose a combination of nine values (and enables confirm button when all are chosen). 
 * While dialog is showing this class is responsible for interpreting all actions in dialog's UI.
 * Client can retrieve chosen values by calling getSelected()
 */
public class CombinationDialog {
	/**
	 * Set in show and used by updateViews, so show must run before any selection change.
	 */
	LinearLayout  group1, group2, group3;
	Context context = null;
	/**
	 * Indexes 0..10 hold the buttons for values 0 to 10, and indexes 11..16 hold those for 15, 20,
	 * 25, 50, 75 and 100, so addSelection can turn a button's position into its value.
	 */
	private TextView[] numberButtons = new TextView[17];
	private TextView resultText;
	/**
	 * The first three values read as base-ten digits; for example, 4, 0, 7 gives 407.
	 */
	private int numberValue = 0;
	/**
	 * Chosen values in click order; getSelected returns this same list, not a copy.
	 */
	private List<Integer> selected = new ArrayList<Integer>();
	/**
	 * Read by ConfirmClickListener; when it is null, confirming only closes the dialog.
	 */
	ConfirmCallback listener = null;
	/**
	 * Null until show has displayed the dialog, hence the null check in updateViews.
	 */
	private Button confirmButton;
	
	public CombinationDialog(Context context){
			this.context = context;
	}

	private View.OnClickListener clickListener = new ButtonClickListener(this);
	
	void addSelection(int digitBtnId){
		// Finds where the clicked button sits in numberButtons; positions up to 10 equal the value
		// itself.
		int index = -1;
		for (int i = 0; i<numberButtons.length; i++){
			if(numberButtons[i].getId() == digitBtnId){
				index = i; 
				break;
			}
		}
		
		//remap special case of values bigger than 10
		if(index > 10){
			int concreteValue = 0;
			// For example, position 14 is the 50 button, so 50 is recorded.
			switch(index){
			case 11: concreteValue = 15;break;
			case 12: concreteValue = 20;break;
			case 13: concreteValue = 25;break;
			case 14: concreteValue = 50;break;
			case 15: concreteValue = 75;break;
			case 16: concreteValue = 100;break;
			}
			index = concreteValue;
		}
		selected.add(index);
		updateViews();
	}

	/**
	 * Returns when the list is empty, so the delete button then has no effect.
	 */
	final void removeLast(){
		if(selected.size() == 0)
			return;

		selected.remove(selected.size()-1);
		updateViews();
	}

	private void updateViews(){
		int size = selected.size();
		// The 0 button can be used only while the first three values are being chosen.
		numberButtons[0].setEnabled(size < 3);
		
		// Exactly one group is visible for sizes 0 to 8; at nine, all three are hidden.
		boolean firstGroupVisible 	=	size < 7;
		boolean secondGroupVisible	= 	size == 7;
		boolean thirdGroupVisible 	= 	size == 8;

		group1.setVisibility(firstGroupVisible ? View.VISIBLE : View.INVISIBLE);
		group2.setVisibility(secondGroupVisible ? View.VISIBLE : View.INVISIBLE);
		group3.setVisibility(thirdGroupVisible ? View.VISIBLE : View.INVISIBLE);
		
		// No button exists before show finishes; show disables it itself after display.
		if(confirmButton != null)
			confirmButton.setEnabled(size == 9);
		
		updateResultText();
	}
	
	private void updateResultText() {
		// Rebuilt from scratch on each call, since removals can shorten the list.
		numberValue = 0;
		
		if(selected.size() == 0) {
			resultText.setText(context.getString(ResourceMap.localizeResId(R.string.str_number)));
			return;
		}

		String first = "";
		String second = "";

		for (int i = 0; i < selected.size(); i++) {
			int value = selected.get(i);
			// The first three values are joined as text and folded into numberValue; the rest
			// become a comma-separated list. Example: 1, 2, 5, 7, 25, 3 gives number 125 with 7,
			// 25, 3.
			if (i < 3) {
				first = first + value;
				numberValue = 10 * numberValue + value;
			} else {
				if (i > 3) // separate the values after the first three
					second = second + ", ";
				second = second + value;
			}
		}
		String formated = String.format("<b>%s %s</b>", context.getString(ResourceMap.localizeResId(R.string.str_number)), first);
		// The second line appears once all three leading values are in, even while the list after
		// it is still empty.
		if (selected.size() >= 3)
			formated += "<br>" + context.getString(ResourceMap.localizeResId(R.string.str_with)) + " " + second;
		// Html.fromHtml renders the bold tag and the line break.
		resultText.setText(Html.fromHtml(formated),
				TextView.BufferType.SPANNABLE);
	}

	public void show(){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		LayoutInflater li  = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View mb_custom_combination_layout = li.inflate( R.layout.numbermind_combination, null, false);
		group1 = (LinearLayout)mb_custom_combination_layout.findViewById(R.id.input1);
		group2 = (LinearLayout)mb_custom_combination_layout.findViewById(R.id.input2);
		group3 = (LinearLayout)mb_custom_combination_layout.findViewById(R.id.input3);
		numberButtons[0] = (TextView)mb_custom_combination_layout.findViewById(R.id.b0);
		numberButtons[1] = (TextView)mb_custom_combination_layout.findViewById(R.id.b1);
		numberButtons[2] = (TextView)mb_custom_combination_layout.findViewById(R.id.b2);
		numberButtons[3] = (TextView)mb_custom_combination_layout.findViewById(R.id.b3);
		numberButtons[4] = (TextView)mb_custom_combination_layout.findViewById(R.id.b4);
		numberButtons[5] = (TextView)mb_custom_combination_layout.findViewById(R.id.b5);
		numberButtons[6] = (TextView)mb_custom_combination_layout.findViewById(R.id.b6);
		numberButtons[7] = (TextView)mb_custom_combination_layout.findViewById(R.id.b7);
		numberButtons[8] = (TextView)mb_custom_combination_layout.findViewById(R.id.b8);
		numberButtons[9] = (TextView)mb_custom_combination_layout.findViewById(R.id.b9);
		numberButtons[10] = (TextView)mb_custom_combination_layout.findViewById(R.id.b10);

		numberButtons[11] = (TextView)mb_custom_combination_layout.findViewById(R.id.b15);
		numberButtons[12] = (TextView)mb_custom_combination_layout.findViewById(R.id.b20);
		numberButtons[13] = (TextView)mb_custom_combination_layout.findViewById(R.id.b25);
		numberButtons[14] = (TextView)mb_custom_combination_layout.findViewById(R.id.b50);
		numberButtons[15] = (TextView)mb_custom_combination_layout.findViewById(R.id.b75);
		numberButtons[16] = (TextView)mb_custom_combination_layout.findViewById(R.id.b100);
		
		
		resultText = (TextView)mb_custom_combination_layout.findViewById(R.id.txt);
		// Sets the starting group visibility and the placeholder text before any listener is
		// attached; confirmButton is still null here.
		updateViews();
		
		//add listener to all buttons
		for (int i = 0; i <numberButtons.length; i++) {
			numberButtons[i].setOnClickListener(clickListener);
		}
		
		((ImageButton)mb_custom_combination_layout.findViewById(R.id.btnDel)).setOnClickListener(clickListener);

		// Both dialog buttons get localized labels; the negative one has no listener and only
		// closes the dialog.
		dialogBuilder.setPositiveButton(context.getString(ResourceMap.localizeResId(R.string.dialog_confirm)), new ConfirmClickListener(this));
		dialogBuilder.setNegativeButton(context.getString(ResourceMap.localizeResId(R.string.dialog_close)), null);
		
		AlertDialog dialog = dialogBuilder.create();
		dialog.setView(mb_custom_combination_layout);
		dialog.show();
		
		// getButton returns a button only after the dialog is shown, which is why this step comes
		// last.
		confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE); 
		confirmButton.setEnabled(false); //enable button only if 9  numbers are selected
	}
	
	public void setListener(ConfirmCallback listener){
		this.listener = listener;
	}
	
	public List<Integer> getSelected(){
		return selected;
	}
}
