/*
 * Loads one page of recipes off the UI thread and shows them in MainActivity's list. loadPage
 * stores the page number and starts the task. The background step builds a RecipeAdapter from the
 * favorites when the page is 0, or from one recipe type otherwise, and keeps it in a field. The
 * UI-thread step hides the loading hint, sets the heading from cuisineNames[page] and installs
 * that adapter. An AsyncTask can be executed only once, so each page load needs a new instance.
 */
package net.solrolor.kitchenhelper;

import android.os.AsyncTask;
import android.widget.Toast;

import net.solrolor.kitchenhelper.adapter.RecipeAdapter;
import net.solrolor.kitchenhelper.database.DatabaseManager;

// 启动一个专门加载菜谱数据的异步任务
class RecipePageTask extends AsyncTask {
    RecipeAdapter recipeAdapter;
    final MainActivity activity; // 【内部类获取外部类】的方式
    /**
     * 0 selects favorites, and any other value is passed to getRecipesByType as the type id. The
     * same number also indexes cuisineNames in showRecipes, so it has to lie within that array.
     */
    int page = 0;

    RecipePageTask(MainActivity activity) {
        this.activity = activity;
    }

    // 前台开始显示加载提示
    @Override
    protected void onPreExecute() {
        activity.showLoading(activity.getString(R.string.loadingDataInfo));
    }

    // 在后台线程中加载数据
    @Override
    protected Object doInBackground(Object... params) {
        // execute passes its RecipeAdapter[] straight through as the varargs array, so this cast
        // succeeds; the array is empty and is not read.
        RecipeAdapter[] resultParam = (RecipeAdapter[]) params;
        return loadRecipes(resultParam);
    }

    // page 为 0 时加载收藏的菜谱，否则按类型加载
    protected String loadRecipes(RecipeAdapter... params) {
        if (page == 0) {
            recipeAdapter = new RecipeAdapter(activity, DatabaseManager.getFavorites());
        } else {
            recipeAdapter = new RecipeAdapter(activity, DatabaseManager.getRecipesByType(page));
        }
        return "";
    }

    // 执行【异步任务】的时候，这个主动做一个参数传递的方法
    public void loadPage(int pageNumber) {
        this.page = pageNumber;
        this.execute(new RecipeAdapter[]{});
    }

    // 当异步任务【加载数据】完毕的时候，执行这个方法
    @Override
    public void onPostExecute(Object o) {
        // loadRecipes returns "", so the cast to String holds; showRecipes does not use the text.
        showRecipes((String) o); // 执行完毕之后，代表事情做完了
    }

    public void showRecipes(String result) {
        // 请求结束后停止显示加载提示
        activity.hideLoading();
        // 显示数据布局
        activity.showResultList();
        // 设置上方的提示文字内容
        activity.infoText.setText(activity.cuisineNames[page]);
        // setAdapter 填充数据
        MainActivity.listView.setAdapter(recipeAdapter);
        // ListView filter 属性设置为 true
        MainActivity.listView.setTextFilterEnabled(true);
        // 显示条数信息的提示
        Toast.makeText(activity,
                activity.getString(R.string.pageInfo, recipeAdapter.getCount()), Toast.LENGTH_LONG).show();

    }
}
