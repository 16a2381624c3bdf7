package net.solrolor.kitchenhelper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Helper view of the course item
 */
class RecipeViewHolder {
    /**
     * Filled once per row in getView and kept as that row's tag.
     */
    TextView numberView;
    TextView nameView;
    ImageView picView;

    final RecipeAdapter adapter; // 【内部类获取外部类】的方式

    RecipeViewHolder(RecipeAdapter adapter) {
        this.adapter = adapter;
    }

}
