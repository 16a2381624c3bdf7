/*
 * Splash screen that sets up ad and session tracking, fades its layout in, and leaves for
 * MainActivity through openNextScreen. Without a network it stays put and shows warnings. With
 * splash ads enabled, the switch is posted 8000 ms later; otherwise it happens at once.
 */
package net.solrolor.kitchenhelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import net.solrolor.kitchenhelper.utils.AdHelper;
import net.solrolor.kitchenhelper.utils.NetworkChecker;
import net.solrolor.kitchenhelper.utils.SessionTracker;

public class WelcomeActivity extends BaseActivity {

	ProgressBar progressBar;
	Handler handler = new Handler();

	/**
	 * 离开欢迎界面
	 */
	final void openNextScreen() {
		if (!NetworkChecker.isNetworkAvailable(this)) {
			// 没有网络
			Toast.makeText(this, getString(R.string.warning), Toast.LENGTH_LONG).show();
			Toast.makeText(this, getString(R.string.warning), Toast.LENGTH_LONG).show();
			Toast.makeText(this, getString(R.string.warning), Toast.LENGTH_LONG).show();
			return;
		}else if(AdHelper.isSplashAdEnabled(this)) {
			// 延迟8秒执行
			new Handler().postDelayed(new WelcomeOpenMainRunnable(this), 8000);
		} else {
			startActivity(new Intent(this, MainActivity.class));
			// finish() takes the splash off the back stack, so pressing back in MainActivity does
			// not return to it.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.welcome, null);
		setContentView(view);
		progressBar = (ProgressBar) findViewById(R.id.loadProgressBar);
		progressBar.setVisibility(View.VISIBLE);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.welcomeADLayout);
		AdHelper.init(this);
		// Both are set up here, before BaseActivity.onResume calls SessionTracker.onResume for
		// this screen.
		SessionTracker.init(this);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		view.startAnimation(animation);
		animation.setAnimationListener(new WelcomeAnimationListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 欢迎界面屏蔽返回键
			// Consuming back here keeps BaseActivity.onKeyDown from finishing the splash screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
