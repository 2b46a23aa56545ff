/*
 * Routes main-menu clicks by view id: the two game buttons start MastermindGame or NumbermindGame,
 * the two social images open a link taken from string resources, and the e-mail image opens a
 * chooser for a plain-text message.
 */
package com.zenlelor.android.brainiac;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlelor.android.brainiac.common.AppInfo;

class MainMenuClickListener implements View.OnClickListener {
	
	final BrainiacActivity activity;

	MainMenuClickListener(BrainiacActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A non-null intent after the switch means a game screen was chosen, while a null one
		// means url was filled and a view intent is built from it below.
		Intent intent = null;
		String url = "";
		
		switch (v.getId()) {
		case R.id.btn1:
			intent = new Intent(activity, MastermindGame.class);
			break;
		case R.id.btn2:
			intent = new Intent(activity, NumbermindGame.class);
			break;
		case R.id.img_facebook:
			url = activity.getResources().
				getString(R.string.facebook_link);
			break;
		case R.id.img_twetter:
			url = activity.getResources().
				getString(R.string.tweeter_link);
			break;
		case R.id.img_email:
		    Intent sendIntent = new Intent(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_EMAIL,
		    		new String[]{activity.getResources().
		    				getString(R.string.zenlelor_email)});
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.getAppTitle(activity));
		    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
		    
		    // If no activity can take the chooser, the exception is swallowed and nothing opens;
		    // the return then skips the shared startActivity call.
		    try {
		        activity.startActivity(Intent.createChooser(sendIntent, "E-Mail..."));
		    } catch (ActivityNotFoundException ex) {
		    	// No e-mail client available
		    }
			return;
		default:
			break;
		}
		
		if(intent == null){
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
		}
		
		activity.startActivity(intent);
	}

}
