/*
 * Opens DetailActivity for the tapped list row. The row's Recipe is read from the adapter, and its
 * fields plus the current heading text are packed into a Bundle. That Bundle travels on the Intent
 * as extras.
 */
package net.solrolor.kitchenhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.solrolor.kitchenhelper.database.Recipe;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity; // 【内部类获取外部类】的方式

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // 监听 ListView 的 item 的点击事件
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast holds only while the list's adapter hands out Recipe objects from getItem, as
        // RecipeAdapter does.
        Recipe recipe = (Recipe) parent.getItemAtPosition(position);

        Bundle bundle = new Bundle();
        bundle.putString("name", recipe.getName());
        bundle.putString("id", recipe.getRecipeId());
        bundle.putString("material", recipe.getMaterial());
        bundle.putString("method", recipe.getMethod());
        bundle.putInt("isFavorite", recipe.getIsFavorite());
        // The key is spelled "sytle_name", so DetailActivity has to read that same spelling to get
        // the heading text.
        bundle.putString("sytle_name", activity.infoText.getText().toString());

        Intent intent = new Intent();
        intent.setClass(activity, DetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
