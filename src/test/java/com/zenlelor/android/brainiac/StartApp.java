/*
 * A runnable check rather than an assertion test: launches the app and prints its title and the
 * bracketed texts of the two game buttons and the link, so empty texts still show.
 */
package com.zenlelor.android.brainiac;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints what its main screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = AppDriver.launch();
		System.out.println(activity.getTitle());
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.web })
			System.out.println("[" + ((TextView) activity.findViewById(id)).getText() + "]");
	}
}
