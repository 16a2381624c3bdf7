/*
 * Caches a grid cell's icon and name views so GridAdapter can fill a recycled cell without calling
 * findViewById again.
 */
package net.solrolor.kitchenhelper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/*
    为了方便初始化，把控件抽离，最关键的作用就提高效率
 */
class GridViewHolder {
    public ImageView icon;
    public TextView name;

    final GridAdapter adapter; // 【内部类获取外部类】的方式

    GridViewHolder(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
