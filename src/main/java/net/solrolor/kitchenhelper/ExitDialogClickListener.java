/*
 * Dialog button listener that dismisses the dialog and then finishes the held activity, closing
 * that screen.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	ExitDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
		activity.finish();
	}
}
