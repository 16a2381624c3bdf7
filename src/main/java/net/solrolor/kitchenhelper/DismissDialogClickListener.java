/*
 * Dialog button listener that dismisses the dialog it belongs to and does nothing to the activity
 * it holds.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
