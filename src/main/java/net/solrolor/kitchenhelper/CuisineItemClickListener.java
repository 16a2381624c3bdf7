/*
 * Opens a cuisine's recipe page when a grid cell is tapped: the tapped position is wrapped by the
 * length of activity.cuisineNames and handed to a new RecipePageTask.
 */
package net.solrolor.kitchenhelper;

import android.view.View;
import android.widget.AdapterView;

class CuisineItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final MainActivity activity;

	CuisineItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Keeps the index within the 11 categories; for example, position 12 gives 1.
		int index = position % activity.cuisineNames.length;
		new RecipePageTask(activity).loadPage(index);
	}

}
