/*
 * Dialog button listener for the exit dialog's extra button; a click passes the activity to
 * AdHelper.showApps and does not dismiss anything itself.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

import net.solrolor.kitchenhelper.utils.AdHelper;

class MoreAppsClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	MoreAppsClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		AdHelper.showApps(activity);
	}
}
