/*
 * View click listener for the detail screen's title icon; each click hands the DetailActivity to
 * AdHelper.showApps.
 */
package net.solrolor.kitchenhelper;

import android.view.View;

import net.solrolor.kitchenhelper.utils.AdHelper;

class DetailTitleIconClickListener implements android.view.View.OnClickListener {
	final DetailActivity activity;

	DetailTitleIconClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdHelper.showApps(activity);
	}
}
