/*
 * Feeds GridItem entries to a grid, one inflated app_grid_item cell per item showing its name and
 * icon. Items arrive through setItems, and until then the adapter reports zero cells. getView
 * takes a recycled cell's GridViewHolder back out of the view tag, so findViewById runs only when
 * a cell is first inflated.
 */
package net.solrolor.kitchenhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.kitchenhelper.R;

public class GridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList items;

    private Context context;

    public GridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    // 该方法自定义，非内嵌
    public void setItems(ArrayList items) {
        // The list is kept by reference. The inflater is also replaced with one fetched as a
        // system service from the context given to the constructor.
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells before setItems has been
        // called.
        return items != null ? items.size() : 0;
    }

    // 总是返回 null
    @Override
    public Object getItem(int position) {
        if (items != null) {
            items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        GridViewHolder holder = null;
        // 尝试复用 view 中的 tag 和 holder ，如果没有才进行新的创建
        if (convertView == null) {

            // 获取组件布局
            convertView = getInflater().inflate(R.layout.app_grid_item, null);

            // Built only for newly inflated cells and then stored in the tag, which the else
            // branch reads back on reuse.
            holder = new GridViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // 用 setTag 将我们定义好的 holder 保存到 convertView
            convertView.setTag(holder);

        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // 设置组件值
        GridItem gridItem = (GridItem) items.get(position);
        // items is non-null here, because getView is only asked for positions below getCount. A
        // null entry leaves a recycled cell showing the name and icon it had before.
        if (gridItem != null) {
            holder.name.setText(gridItem.getName());
            holder.icon.setImageResource(gridItem.getImageResId());
        }

        return convertView;
    }
}
