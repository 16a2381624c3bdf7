/*
 * Checks the start path from WelcomeActivity: the grid the main screen shows, and the splash ad
 * holding the splash before the main screen opens. It also covers the immediate start without that
 * ad, the warning and halt when there is no network, and a back key that does nothing. Time is
 * moved by AppHost.wait on the paused main looper, and network loss is set on the shadow
 * ConnectivityManager before launch.
 */
package net.solrolor.kitchenhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;

import net.solrolor.kitchenhelper.utils.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHost {

	@Test
	public void startShowsTheFavouritesAndTenCuisines() {
		MainActivity main = startMain();
		// Index 0 is the favourites cell and the ten cuisines follow; the other tests open
		// cuisines by these positions.
		assertEquals(Arrays.asList("我的收藏", "四川菜", "广东菜", "浙江菜", "上海菜", "湖南菜", "山东菜", "福建菜",
				"苏州菜", "安徽菜", "其他菜"), gridNames(main));
	}

	@Test
	public void splashAdHoldsTheSplashForEightSeconds() {
		WelcomeActivity splash = launch();
		wait(7);
		// After seven seconds nothing has started, and after two more the main screen has, so the
		// hold ends between seven and nine seconds.
		assertNull(shadowOf(splash).getNextStartedActivity());
		wait(2);
		opened(splash, MainActivity.class);
		assertTrue(ShadowToast.showedToast("广告网络：开屏广告"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutSplashAdTheMainScreenOpensAtOnce() {
		AdHelper.splashAdEnabled = false;
		WelcomeActivity splash = launch();
		// idle() runs only what is due now without moving the clock, so the main screen must start
		// with no delay.
		idle();
		opened(splash, MainActivity.class);
	}

	@Test
	public void withoutNetworkTheSplashWarnsAndStays() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes NetworkChecker.isNetworkAvailable return false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WelcomeActivity splash = launch();
		wait(9);
		assertEquals(splash.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void backIsSwallowedOnTheSplash() {
		WelcomeActivity splash = launch();
		// true means the splash consumed the key, and it keeps running.
		assertTrue(back(splash));
		assertFalse(splash.isFinishing());
	}
}
