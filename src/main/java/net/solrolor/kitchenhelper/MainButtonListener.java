/*
 * Forwards every click on the view it is registered on to MainActivity.showGrid, using the
 * activity it was built with.
 */
package net.solrolor.kitchenhelper;

import android.view.View;

class MainButtonListener implements View.OnClickListener {
    final MainActivity activity; // 【内部类获取外部类】的方式

    MainButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    // 监听按钮的点击事件
    @Override
    public void onClick(View view) {
        activity.showGrid();
    }
}
