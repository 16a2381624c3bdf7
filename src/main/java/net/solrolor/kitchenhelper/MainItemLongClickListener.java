/*
 * A long press on a list row opens DetailActivity with the same extras a tap sends: the row's
 * Recipe fields plus the text currently shown in the activity's heading.
 */
package net.solrolor.kitchenhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.solrolor.kitchenhelper.database.Recipe;

class MainItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainActivity activity; // 【内部类获取外部类】的方式

    MainItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // 监听 ListView 的 item 的长按事件
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // getItemAtPosition returns whatever the adapter's getItem gives, so this works while
        // RecipeAdapter backs the list.
        Recipe recipe = (Recipe) parent.getItemAtPosition(position);

        // 先收集数据，之后传到下一个页面
        Bundle bundle = new Bundle();
        bundle.putString("name", recipe.getName());
        bundle.putString("id", recipe.getRecipeId());
        bundle.putString("material", recipe.getMaterial());
        bundle.putString("method", recipe.getMethod());
        bundle.putInt("isFavorite", recipe.getIsFavorite());
        bundle.putString("sytle_name", activity.infoText.getText().toString());

        // 开启 DetailActivity ，传递 Intent 数据，获取相关的数据展示到页面
        Intent intent = new Intent();
        intent.setClass(activity, DetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

        // Returning true marks the long press as consumed, so the list does not also report it as
        // an item click.
        return true;
    }
}
