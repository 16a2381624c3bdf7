/*
 * Runs a keyword search against the recipe database off the UI thread and shows the hits in
 * MainActivity's list. The caller executes the task with the keyword as the first String argument.
 * The background step stores the keyword and builds a RecipeAdapter from the matches. The
 * UI-thread step sets the heading to the answer text plus the keyword, then shows either the hits
 * or, when nothing matched, the empty message.
 */
package net.solrolor.kitchenhelper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import net.solrolor.kitchenhelper.adapter.RecipeAdapter;
import net.solrolor.kitchenhelper.database.DatabaseManager;

// 启动一个专门搜索数据的异步任务
// doInBackground() 里是请求数据的操作，所以，我们将这个方法包装一下放到内部的另一个方法 queryRecipes() 中。
class SearchTask extends AsyncTask {
    RecipeAdapter recipeAdapter;
    final MainActivity activity; // 【内部类获取外部类】的方式
    /**
     * Written in the background step and read afterwards by showResults for the heading.
     */
    String keyword = "";

    SearchTask(MainActivity activity) {
        this.activity = activity;
    }

    // 由 doInBackground() 调用，查询数据库，查询的结果放到 recipeAdapter 适配器里，方便后续的数据展示
    protected String queryRecipes(String... params) {
        // Only params[0] is read; executing with no argument throws
        // ArrayIndexOutOfBoundsException.
        keyword = params[0].toString();
        recipeAdapter = new RecipeAdapter(activity, DatabaseManager.searchRecipes(keyword));
        return null;
    }

    // 搜索触发之后，前台显示加载提示
    @Override
    protected void onPreExecute() {
        activity.showLoading(activity.getString(R.string.querying));
    }

    // 在后台线程中查询数据
    @Override
    protected Object doInBackground(Object... params) {
        // The cast needs an actual String[] passed to execute; separate String arguments would
        // arrive packed in an Object[] and the cast would throw ClassCastException.
        String[] resultParam = (String[]) params;
        return queryRecipes(resultParam);
    }


    // 当异步任务 【doInBackground】 执行完毕的时候，执行这个方法，显示搜索结果
    @Override
    public void onPostExecute(Object o) {
        // queryRecipes returns null, and casting null to String is allowed, so result is null here
        // and unused.
        showResults((String) o);
    }

    public void showResults(String result) {
        // 停止显示加载提示
        activity.hideLoading();
        // 显示数据布局
        activity.showResultList();
        // 设置上方的提示文字内容
        activity.infoText.setText(activity.getString(R.string.answerText) + keyword);
        // 如果搜索的结果为空，那么自定义一个提示在页面上显示
        if (recipeAdapter.getCount() == 0) {
            // On zero hits the list is hidden and keeps whatever adapter it had; only emptyText
            // carries the message.
            MainActivity.listView.setVisibility(View.INVISIBLE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyText.setText(activity.getString(R.string.cannotFind));
        }
        // 如果搜索到结果
        else {
            // setAdapter 填充数据
            MainActivity.listView.setAdapter(recipeAdapter);
            activity.emptyText.setVisibility(View.GONE);
        }
        // 显示信息内容
        Toast.makeText(activity,
                activity.getString(R.string.queryInfo, recipeAdapter.getCount()), Toast.LENGTH_LONG).show();

    }
}
