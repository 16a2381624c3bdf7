/*
 * Advances the detail screen by incrementing the static DetailActivity.recipeId, which must parse
 * as an integer. With recipeCount 50, id "7" becomes "8", while id "50" shows a toast and reloads
 * recipe 50.
 */
package net.solrolor.kitchenhelper;

import android.view.View;
import android.widget.Toast;

import net.solrolor.kitchenhelper.database.DatabaseManager;
import net.solrolor.kitchenhelper.database.Recipe;

class NextRecipeClickListener implements android.view.View.OnClickListener {
	final DetailActivity activity;

	NextRecipeClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示下一个菜
		if (Integer.parseInt(DetailActivity.recipeId) == activity.recipeCount) {
			Toast.makeText(activity, "当前为最后一个！", Toast.LENGTH_LONG).show();
		} else {
			DetailActivity.recipeId = Integer.parseInt(DetailActivity.recipeId) + 1 + "";
		}
		Recipe oneRecipe = DatabaseManager.getRecipeById(DetailActivity.recipeId);
		activity.showRecipe(oneRecipe);
		// The view scrolls back to the top so the new recipe is read from its start.
		activity.scrollView.scrollTo(0, 0);
	}
}
