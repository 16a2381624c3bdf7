/*
 * Steps the detail screen back by decrementing the static DetailActivity.recipeId, which must
 * parse as an integer. Id "7" becomes "6", while id "1" shows a toast and reloads recipe 1
 * unchanged.
 */
package net.solrolor.kitchenhelper;

import android.view.View;
import android.widget.Toast;

import net.solrolor.kitchenhelper.database.DatabaseManager;
import net.solrolor.kitchenhelper.database.Recipe;

class PreviousRecipeClickListener implements android.view.View.OnClickListener {
	final DetailActivity activity;

	PreviousRecipeClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示上一个菜
		if (Integer.parseInt(DetailActivity.recipeId) == 1) {
			Toast.makeText(activity, "当前为第一个！", Toast.LENGTH_LONG).show();
		} else {
			DetailActivity.recipeId = Integer.parseInt(DetailActivity.recipeId) - 1 + "";
		}
		Recipe oneRecipe = DatabaseManager.getRecipeById(DetailActivity.recipeId);
		activity.showRecipe(oneRecipe);
		// The view scrolls back to the top so the new recipe is read from its start.
		activity.scrollView.scrollTo(0, 0);
	}
}
