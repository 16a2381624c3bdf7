/*
 * Dialog button listener that, on a click of any button, passes the activity it was built with to
 * AdHelper.showApps.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

import net.solrolor.kitchenhelper.utils.AdHelper;

class AppsDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	AppsDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		AdHelper.showApps(activity);
	}
}
