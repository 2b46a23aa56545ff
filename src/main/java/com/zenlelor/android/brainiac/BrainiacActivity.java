/*
 * Main screen that sets a combined title, loads its layout, wires two buttons and three share
 * images to one shared click listener, and shows a tappable HTML link. Its options menu gets
 * localized titles through populateOptionsMenu, which walks into the share submenu. A selected
 * menu item either opens a URL built from string resources in a viewing activity, sends plain text
 * through a chooser, or stores a new language in AppSettings and then defers to the parent class.
 */
package com.zenlelor.android.brainiac;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelor.android.brainiac.common.AppInfo;
import com.zenlelor.android.brainiac.common.AppSettings;
import com.zenlelor.android.brainiac.common.Language;

public class BrainiacActivity extends AbstractMenuActivity {

	/**
	 * One listener instance, built with this activity, serves both buttons and all three share
	 * images set up in onCreate.
	 */
	private View.OnClickListener shareClickListener = new MainMenuClickListener(this);

	private String getShareText() {
		return getLocalizedString(R.string.preporuka_text);
	}
	
	/**
	 * Joins a base address and the app details suffix from resources; every caller here passes
	 * true, which picks market_url_web, while the more-apps item joins market_url with
	 * market_developer directly.
	 */
	private String getMarketUrl(boolean forWeb) {
		StringBuilder sb = new StringBuilder();
		sb.append(getResources().getString(forWeb ? R.string.market_url_web : R.string.market_url));
		sb.append(getResources().getString(R.string.market_details));
		return sb.toString();
	}

	/**
	 * Puts the web market link in the u parameter and the localized share text in the t parameter.
	 */
	private String buildFacebookUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append("http://www.facebook.com/sharer.php?u=");
		sb.append(getMarketUrl(true));
		sb.append("&t=");
		sb.append(getShareText());
		return sb.toString();
	}
	
	/**
	 * The share text goes first as text, then the web market link as url, then a fixed via value.
	 */
	private String buildTwitterUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append("https://twitter.com/intent/tweet?text=");
		sb.append(getShareText());
		sb.append("&url=");
		sb.append(getMarketUrl(true));
		sb.append("&via=ExampleStudio");
		return sb.toString();
	}

	private String buildGooglePlusUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append("https://plus.google.com/share?url=");
		sb.append(getMarketUrl(true));
		return sb.toString();
	}

	@Override
	protected void populateOptionsMenu(Menu menu) {
		// Recurses into the submenu of the share item so its children, such as the more item, get
		// localized titles too; items with other ids keep the titles they already have.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			switch (item.getItemId()) {
			case R.id.mnm_more_app:
				item.setTitle(getLocalizedString(R.string.menu_more_аpp));
				break;
			case R.id.mnm_share:
				item.setTitle(getLocalizedString(R.string.menu_share));
				SubMenu subMenu = item.getSubMenu();
				populateOptionsMenu(subMenu);
				break;
			case R.id.mnm_share_more:
				item.setTitle(getLocalizedString(R.string.menu_more));
				break;
			case R.id.mnm_language:
				item.setTitle(getLocalizedString(R.string.menu_language));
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
		sb.append(getString(R.string.app_name));
		setTitle(sb.toString());

		// Settings are initialised before the layout is set and before any menu action can call
		// AppSettings.setLanguage.
		AppSettings.init(this.getBaseContext());
		setContentView(R.layout.main);
		Button b = (Button) findViewById(R.id.btn1);
		b.setOnClickListener(shareClickListener);
		b = (Button) findViewById(R.id.btn2);
		b.setOnClickListener(shareClickListener);

		ImageView img = (ImageView) findViewById(R.id.img_facebook);
		img.setOnClickListener(shareClickListener);
		img = (ImageView) findViewById(R.id.img_twetter);
		img.setOnClickListener(shareClickListener);
		img = (ImageView) findViewById(R.id.img_email);
		img.setOnClickListener(shareClickListener);
		
		TextView text = (TextView) findViewById(R.id.web);
		// The link target comes from a resource; LinkMovementMethod is set next so a tap on the
		// anchor opens it instead of being ignored.
		text.setText(
				Html.fromHtml("<b><a href=\"" + getResources().getString(R.string.zenlelor_link) + "\">Example Studio</b></i>")
				, TextView.BufferType.SPANNABLE);
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.brainiac_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Cases that fill intent reach startActivity below; cases that leave it null, including
		// the language items, return whatever the parent class gives for the item.
		Intent intent = null;
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.mnm_share_googlep:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(buildGooglePlusUrl()));
			break;
			
		case R.id.mnm_share_tweteer:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(buildTwitterUrl()));
			break;
			
		case R.id.mnm_share_facebook:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(buildFacebookUrl()));
			break;

		case R.id.mnm_share_more:
			// Sends the share text and the web market link as plain text through a system chooser;
			// this case returns straight away, so the shared code below is skipped.
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, AppInfo.getAppTitle(this));
			i.putExtra(android.content.Intent.EXTRA_TEXT, getShareText() + "\n\n" + getMarketUrl(true));
			// If no activity can handle the chooser, the exception is swallowed and the item still
			// counts as handled.
			try {
				startActivity(Intent.createChooser(i, "Podeli ..."));
			} catch (ActivityNotFoundException ex) {
			}
			return result;

		case R.id.mnm_more_app:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.market_url) + getString(R.string.market_developer)));
			break;

		// Language items only store the new language; intent stays null, so the parent class also
		// handles the item.
		case R.id.mnm_lang_rs_cir:
			AppSettings.setLanguage(Language.Serbian_cir);
			break;
		case R.id.mnm_lang_rs_lat:
			AppSettings.setLanguage(Language.Serbian_lat);
			break;
		case R.id.mnm_lang_en:
			AppSettings.setLanguage(Language.English);
			break;
		case R.id.mnm_lang_de:
			AppSettings.setLanguage(Language.German);
			break;
		}

		if (intent == null) {
			result = super.onOptionsItemSelected(item);
		} else {
			startActivity(intent);
		}

		return result;
	}
}
