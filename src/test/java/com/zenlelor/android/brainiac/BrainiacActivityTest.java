/*
 * Checks the main screen end to end: its labels and link, the intents its buttons and menu items
 * start, and the menu language. The activity is relaunched before each test. Started intents are
 * taken one at a time from the shadow's queue, so each check must follow its own click. The
 * language test relies on the choice being stored and read back by a fresh launch.
 */
package com.zenlelor.android.brainiac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.TextView;

import com.zenlelor.android.brainiac.common.Language;
import com.zenlelor.android.brainiac.common.ResourceMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrainiacActivityTest {

	/**
	 * The store link goes into each share URL; the expected URLs hold it and the share text
	 * unencoded.
	 */
	private static final String WEB_STORE = "https://play.google.com/store/apps/details?id=com.zenlelor.android.brainiac";
	private static final String SHARE_TEXT = "Train your brain with two puzzle games";

	private BrainiacActivity main;

	@Before
	public void start() throws Exception {
		main = (BrainiacActivity) AppDriver.launch();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private Intent started() {
		// Takes the oldest intent the activity started off the queue, so each call sees the next
		// one.
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * The email and general share actions go through a chooser, so this unwraps it and checks that
	 * the wrapped intent is a send.
	 */
	private Intent chooserTarget() {
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	private Intent view(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	@Test
	public void launcherOpensMainScreen() {
		assertEquals("Example Studio - Brainiac", main.getTitle().toString());
		assertEquals("Mastermind", text(R.id.btn1));
		assertEquals("Numbermind", text(R.id.btn2));
		assertEquals("Example Studio", text(R.id.web));
		Spanned web = (Spanned) ((TextView) main.findViewById(R.id.web)).getText();
		// The link text carries a URLSpan, and the first span's URL is the page the text opens.
		assertEquals("http://www.example.com/", web.getSpans(0, web.length(), URLSpan.class)[0].getURL());
	}

	@Test
	public void gameButtonsOpenTheGames() {
		assertEquals("Example Studio - Mastermind", AppDriver.open(main, R.id.btn1, MastermindGame.class).getTitle().toString());
		assertEquals("Example Studio - Numbermind", AppDriver.open(main, R.id.btn2, NumbermindGame.class).getTitle().toString());
	}

	@Test
	public void linkImagesOpenLinksAndEmailOpensChooser() {
		main.findViewById(R.id.img_facebook).performClick();
		assertEquals("http://www.facebook.com/ExampleStudio", view(started()).getDataString());
		main.findViewById(R.id.img_twetter).performClick();
		assertEquals("https://twitter.com/ExampleStudio", view(started()).getDataString());
		main.findViewById(R.id.img_email).performClick();
		Intent send = chooserTarget();
		assertArrayEquals(new String[] { "info@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The expected subject joins name and version with two spaces.
		assertEquals("Brainiac  1.0", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareMenuOpensSharers() {
		AppDriver.choose(main, R.id.mnm_share_facebook);
		// Each share item opens a web sharer through ACTION_VIEW, with the store link and the
		// share text placed in its query.
		assertEquals("http://www.facebook.com/sharer.php?u=" + WEB_STORE + "&t=" + SHARE_TEXT, view(started()).getDataString());
		AppDriver.choose(main, R.id.mnm_share_tweteer);
		assertEquals("https://twitter.com/intent/tweet?text=" + SHARE_TEXT + "&url=" + WEB_STORE + "&via=ExampleStudio",
				view(started()).getDataString());
		AppDriver.choose(main, R.id.mnm_share_googlep);
		assertEquals("https://plus.google.com/share?url=" + WEB_STORE, view(started()).getDataString());
		AppDriver.choose(main, R.id.mnm_share_more);
		// The general share sends the text and the link, separated by a blank line.
		assertEquals(SHARE_TEXT + "\n\n" + WEB_STORE, chooserTarget().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		AppDriver.choose(main, R.id.mnm_more_app);
		// The developer name appears plus-joined in the market URI.
		assertEquals("market://developer?id=Example+Studio", view(started()).getDataString());
	}

	private void assertMenuTitles(String share, String more, String moreApps, String language) {
		// The titles come from a menu the activity fills afresh on each call, so a language change
		// shows on the next call.
		Menu menu = AppDriver.menu(main);
		assertEquals(share, menu.findItem(R.id.mnm_share).getTitle());
		assertEquals(more, menu.findItem(R.id.mnm_share).getSubMenu().findItem(R.id.mnm_share_more).getTitle());
		assertEquals(moreApps, menu.findItem(R.id.mnm_more_app).getTitle());
		assertEquals(language, menu.findItem(R.id.mnm_language).getTitle());
	}

	@Test
	public void languageIsStoredAndKeptAfterRestart() throws Exception {
		assertMenuTitles("Share", "More", "More apps", "Language");
		// The menu reflects the choice on the same activity instance as soon as the click has been
		// idled.
		AppDriver.choose(main, R.id.mnm_lang_de);
		assertMenuTitles("Teilen", "Mehr", "Weitere Apps", "Sprache");
		AppDriver.choose(main, R.id.mnm_lang_rs_lat);
		assertMenuTitles("Podeli", "Više", "Još aplikacija", "Jezik");
		AppDriver.choose(main, R.id.mnm_lang_rs_cir);
		assertMenuTitles("Подели", "Више", "Још апликација", "Језик");

		// A new process starts in English until the main screen reads the stored language.
		ResourceMap.setLanguage(Language.English);
		// This launch must read the stored choice and show the last language picked above.
		main = (BrainiacActivity) AppDriver.launch();
		assertMenuTitles("Подели", "Више", "Још апликација", "Језик");
		// Switching back also brings the English titles back on the relaunched instance.
		AppDriver.choose(main, R.id.mnm_lang_en);
		assertMenuTitles("Share", "More", "More apps", "Language");
	}
}
