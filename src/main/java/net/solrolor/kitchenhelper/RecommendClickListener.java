/*
 * Dialog button listener that calls back into BaseActivity.shareApp, opening the share chooser
 * with the recommendation text.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

class RecommendClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	RecommendClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		activity.shareApp();
	}
}
