/*
 * Checks the options menu, the dialogs and the ad hooks. Recommend opens a share chooser, and
 * about shows the readme with buttons for the app list, sharing and closing. The back key's exit
 * dialog can show the apps, stay or finish. Title icons and banners appear only as AdHelper
 * allows. Dialog buttons are pressed on the latest AlertDialog and the app's work is flushed with
 * idle(); ad effects are read as the toasts and views that AdHelper makes.
 */
package net.solrolor.kitchenhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.solrolor.kitchenhelper.utils.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppHost {

	/**
	 * The toast text that AdHelper shows for its app list.
	 */
	static final String APPS = "广告网络：应用推荐列表";

	static void choose(BaseActivity activity, int itemId) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// FEATURE_OPTIONS_PANEL passes the item in as a tap in the options menu would.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
	}

	static void assertShares(MainActivity main) {
		// Takes and removes the latest started Intent, which must be a chooser wrapping an
		// ACTION_SEND whose text is the recommend message.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.recommendFriendMessage), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	void press(int button) {
		// Always presses on the newest dialog, so a test that presses several buttons relies on
		// the dialog it means still being the latest one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void recommendOpensTheShareChooser() {
		MainActivity main = startMain();
		choose(main, R.id.recommend);
		assertShares(main);
	}

	@Test
	public void aboutShowsTheReadmeWithCloseRecommendAndApps() {
		MainActivity main = startMain();
		choose(main, R.id.about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		String message = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message.startsWith("厨房助手是一本随身的菜谱。"));
		// Negative shows the app list, positive opens the share chooser, and neutral closes the
		// dialog.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(APPS, ShadowToast.getTextOfLatestToast());
		press(DialogInterface.BUTTON_POSITIVE);
		assertShares(main);
		press(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(about.isShowing());
	}

	@Test
	public void exitDialogCancelStaysAndOkFinishes() {
		MainActivity main = startMain();
		// Each back key on the main screen opens the exit dialog anew, so every press below
		// follows its own back.
		back(main);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(APPS, ShadowToast.getTextOfLatestToast());
		back(main);
		// Neutral only closes the dialog; the screen keeps running.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(main.isFinishing());
		back(main);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void titleIconsOpenTheAppListAndScreensShowBanners() {
		MainActivity main = startMain();
		// The one child is the banner TextView that AdHelper.showBanner adds.
		assertEquals(1, ((LinearLayout) main.findViewById(R.id.ADLayout)).getChildCount());
		main.findViewById(R.id.titleIcon).performClick();
		assertEquals(APPS, ShadowToast.getTextOfLatestToast());
		openCuisine(main, 1);
		DetailActivity detail = openDetail(main, 0);
		assertEquals(1, ((LinearLayout) detail.findViewById(R.id.detailADLayout)).getChildCount());
		// Cleared so that the check below sees a toast from the detail's icon, not the one with
		// the same text that the main screen's icon already showed.
		ShadowToast.reset();
		detail.findViewById(R.id.titleIcon).performClick();
		assertEquals(APPS, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutTheAppListNoButtonOrIconOffersIt() {
		// Set before the start so that every screen built afterwards sees the app list turned off;
		// setUpHost turns it back on for the next test.
		AdHelper.appsEnabled = false;
		MainActivity main = startMain();
		assertFalse(main.findViewById(R.id.titleIcon).hasOnClickListeners());
		back(main);
		// Without the app list, the exit dialog keeps its negative button but hides it.
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}
}
