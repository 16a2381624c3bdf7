/*
 * Leaves the welcome screen: shows an ad through AdHelper, starts MainActivity, then finishes the
 * welcome activity so that pressing Back on the main screen does not return to it.
 */
package net.solrolor.kitchenhelper;

import android.content.Intent;

import net.solrolor.kitchenhelper.utils.AdHelper;

// 接口 Runnable 的实现类
class WelcomeOpenMainRunnable implements Runnable {
    final WelcomeActivity activity; // 【内部类获取外部类】的方式

    WelcomeOpenMainRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }


    // 打开主页面
    @Override
    public void run() {
        AdHelper.showAd(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        // 启动 MainActivity
        activity.startActivity(intent);
        // 欢迎页，要被销毁掉
        activity.finish();

    }
}
