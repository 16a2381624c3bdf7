/*
 * Reacts only to the end of the welcome animation. It posts a WelcomeAnimationEndRunnable to the
 * activity's handler, so the database copy and the screen change run as a later handler message
 * rather than inside the animation callback.
 */
package net.solrolor.kitchenhelper;

import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity; // 【内部类获取外部类】的方式

    WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    // 开始动画
    @Override
    public void onAnimationStart(Animation animation) {
    }

    // 动画结束接口
    @Override
    public void onAnimationEnd(Animation animation) {

        // 延迟 1 毫秒后执行
        activity.handler.postDelayed(new WelcomeAnimationEndRunnable(this), 1);
    }

    // 动画执行过程中的重复接口
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
