/*
 * Starts a SearchTask for the main screen's input text; blank or whitespace-only input gets a
 * toast instead.
 */
package net.solrolor.kitchenhelper;

import android.view.View;
import android.widget.Toast;

import net.solrolor.kitchenhelper.utils.AdHelper;

class SearchClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String queryText = activity.inputText.getText().toString();
		if (queryText.trim().length() > 0) {
			
			// searchCount starts at 1 and grows once per non-blank search, so the popup comes on
			// the 4th, 6th, 8th search and so on.
			if(activity.searchCount>2 && activity.searchCount%2==0){
				AdHelper.showPopupAd(activity);
				activity.searchCount++;
			}else {
				activity.searchCount++;
			}
			
			new SearchTask(activity).execute(new String[] { queryText });
		} else {
			Toast.makeText(activity, activity.getString(R.string.queryWarnning), Toast.LENGTH_SHORT).show();
		}
	}
}
