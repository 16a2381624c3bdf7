/*
 * View click listener for the main screen's title icon; each click hands the MainActivity to
 * AdHelper.showApps.
 */
package net.solrolor.kitchenhelper;

import android.view.View;

import net.solrolor.kitchenhelper.utils.AdHelper;

class MainTitleIconClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	MainTitleIconClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdHelper.showApps(activity);
	}
}
