/*
 * View click listener that finishes the given DetailActivity, closing the recipe detail screen.
 */
package net.solrolor.kitchenhelper;

import android.view.View;

class CloseDetailClickListener implements android.view.View.OnClickListener {
	final DetailActivity activity;

	CloseDetailClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
