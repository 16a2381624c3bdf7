/*
 * Dialog button listener with an empty body, so a click only gets the AlertDialog's default
 * behaviour of dismissing itself.
 */
package net.solrolor.kitchenhelper;

import android.content.DialogInterface;

class CloseDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity activity;

	CloseDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
	}
}
