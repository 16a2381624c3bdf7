/*
 * Toggles the shown recipe's favourite flag. It reads the flag from the recipe object, flips 0 to
 * 1 or any other value to 0, and saves it through the activity's DatabaseManager. It then swaps
 * the button image and shows a toast.
 */
package net.solrolor.kitchenhelper;

import android.view.View;
import android.widget.Toast;

import net.solrolor.kitchenhelper.utils.AdHelper;

class FavoriteClickListener implements android.view.View.OnClickListener {
	final DetailActivity activity;

	FavoriteClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 准备收藏
		DetailActivity.favoriteState = activity.recipe.getIsFavorite();
		if (DetailActivity.favoriteState == 0) { // 未收藏，加入收藏
			activity.favoriteButton.setBackgroundResource(R.drawable.favorite);
			activity.recipe.setIsFavorite(1);
			activity.recipeRepository.updateFavorite(activity.recipe);
			Toast.makeText(activity, activity.getString(R.string.addFavoriteSuccess), Toast.LENGTH_LONG).show();
		} else {// 从收藏删除
			activity.favoriteButton.setBackgroundResource(R.drawable.not_favorite);
			activity.recipe.setIsFavorite(0);
			activity.recipeRepository.updateFavorite(activity.recipe);
			Toast.makeText(activity, activity.getString(R.string.removeFavoriteSuccess), Toast.LENGTH_LONG).show();
			// A popup ad is shown only when a favourite is removed, not when one is added.
			AdHelper.showPopupAd(activity);
		}
	}
}
