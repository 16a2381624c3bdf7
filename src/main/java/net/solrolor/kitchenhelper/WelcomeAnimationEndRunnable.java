/*
 * Runs once the welcome animation has ended. It builds a DatabaseManager, which also sets the
 * static database that later queries go through, and copies the database. Only then does it ask
 * the welcome activity to open the next screen.
 */
package net.solrolor.kitchenhelper;

import net.solrolor.kitchenhelper.database.DatabaseManager;

// 接口 Runnable 的实现类
class WelcomeAnimationEndRunnable implements Runnable {
    final WelcomeAnimationListener listener ;

    WelcomeAnimationEndRunnable(WelcomeAnimationListener listener) {
        this.listener = listener;
    }


    // 动画结束后执行的命令
    @Override
    public void run() {
        DatabaseManager manager = new DatabaseManager(listener.activity);
        manager.copyDatabase();
        listener.activity.openNextScreen();
    }
}
