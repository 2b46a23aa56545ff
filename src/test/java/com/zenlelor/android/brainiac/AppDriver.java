/*
 * Runs the app under Robolectric the way a user would. Activities are reached through the launcher
 * intent and through the intents that button taps start, and each is built through setup. Menus
 * are filled or clicked directly. Because Robolectric's main looper is paused, callers idle it
 * after clicks so that posted work has run.
 */
package com.zenlelor.android.brainiac;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.android.internal.view.menu.MenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives the app as a user does: starts it from its launcher intent and opens screens by taps.
 */
final class AppDriver {

	/**
	 * Resolves the launcher intent to its activity class by name and runs setup, so the activity
	 * has been created, started and resumed when it returns.
	 */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Taps the main screen's button and starts the activity that its intent names.
	 */
	static <T extends Activity> T open(Activity main, int buttonId, Class<T> type) {
		main.findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Fails the test if the tap started an activity other than the one asked for.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T open(int buttonId, Class<T> type) throws Exception {
		return open(launch(), buttonId, type);
	}

	/**
	 * The options menu as the activity fills it before it is shown.
	 */
	static Menu menu(Activity activity) {
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	static void choose(Activity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		// Runs the work due now, so a dialog or screen the item opens exists before the caller
		// looks.
		idle(0);
	}

	static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock and runs every task that falls due within that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
