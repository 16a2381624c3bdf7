/*
 * Turns a list of Recipe objects into list rows, each showing the row's number within its result,
 * the recipe name and a picture from res/raw. Every getView call inflates a fresh listview row and
 * fills it from the Recipe at that position. It also loads the picture named recipe_<id> and
 * styles the name from the app's default shared preferences. The context given to the two-argument
 * constructor has to be an Activity, because getView casts the inflated view's context back to
 * one.
 */
package net.solrolor.kitchenhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.kitchenhelper.R;
import net.solrolor.kitchenhelper.database.Recipe;

public class RecipeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList items;

    /**
     * Leaves inflater and items null. getCount and getView dereference both, so this instance
     * cannot back a list as it stands.
     */
    public RecipeAdapter() {
        super();
    }

    public RecipeAdapter(Context context, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Load image from res/raw folder
     */
    private Bitmap loadBitmap(Activity activity, String id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 60;
        options.outHeight = 45;
        options.inJustDecodeBounds = false;
        // inSampleSize 2 keeps every second pixel in each direction, so a 120x90 image decodes to
        // 60x45.
        options.inSampleSize = 2;
        // For id "5" this looks up the raw resource recipe_5; getIdentifier returns 0 when no such
        // resource exists.
        int resId = activity.getResources().getIdentifier("recipe_" + id, "raw", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), resId, options);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is not reused, so each call inflates a new row and looks up its views again; the
     * holder is only attached as a tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 加载列表项布局
        View view = inflater.inflate(R.layout.listview, null);
        // 获取位与 View 组件顶层的上下文
        Activity activity = (Activity) view.getContext();
        Recipe currentRecipe = (Recipe) items.get(position);
        String courseId = null;
        // 自定义视图
        RecipeViewHolder holder = new RecipeViewHolder(this);
        // 控制列表项布局的组件
        holder.numberView = (TextView) view.findViewById(R.id.number);
        holder.nameView = (TextView) view.findViewById(R.id.itemName);
        holder.picView = (ImageView) view.findViewById(R.id.itemPic);
        // 用 setTag 将我们定义好的 holder 保存到 view
        view.setTag(holder);

        courseId = currentRecipe.getRecipeId();
        holder.numberView.setText(currentRecipe.getIndexInType());
        holder.nameView.setText(currentRecipe.getName());
        holder.picView.setImageBitmap(loadBitmap(activity, courseId));
        // 从 SharedPreferences 设置中获取保存好的菜名颜色、大小的设置信息
        SharedPreferences prefs = activity
                .getSharedPreferences(activity.getPackageName() + "_preferences", Activity.MODE_PRIVATE);
        // The preferences file named packageName_preferences is the one default shared preferences
        // use. The size is stored as text, for example "18", and parsed here, so a non-numeric
        // value throws NumberFormatException. setTextSize reads the number as sp.
        int fontSize = Integer.valueOf(prefs.getString("textSizeForQuestion", "18"));
        // The fallback color 0xffd7e8d1 has alpha ff, so it is fully opaque.
        int textColorSetting = prefs.getInt("textColorForQuestion", 0xffd7e8d1);
        holder.nameView.setTextSize(fontSize);
        holder.nameView.setTextColor(textColorSetting);
        return view;
    }
}
