/*
 * Stand-in for the ad network's SDK, which can't be had here. It shows in plain views and toasts
 * what the network would show, and has two switches for whether the app list and the splash ad are
 * offered.
 */
package net.solrolor.kitchenhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AdHelper {

	private static final String TAG = "AdHelper";

	/** Whether the network offers its app list; a test may turn it off. */
	public static boolean appsEnabled = true;

	/** Whether the network has a splash ad; a test may turn it off. */
	public static boolean splashAdEnabled = true;

	public static void init(Context context) {
		Log.i(TAG, "ad network stand-in ready for " + context.getPackageName());
	}

	public static boolean isAppsEnabled(Context context) {
		return appsEnabled;
	}

	public static boolean isSplashAdEnabled(Context context) {
		return splashAdEnabled;
	}

	public static void showApps(Activity activity) {
		show(activity, "广告网络：应用推荐列表");
	}

	public static void showPopupAd(Activity activity) {
		show(activity, "广告网络：插屏广告");
	}

	public static void showAd(Activity activity) {
		show(activity, "广告网络：开屏广告");
	}

	public static void showBanner(Activity activity, LinearLayout layout) {
		TextView banner = new TextView(activity);
		banner.setText("广告网络：横幅广告");
		layout.addView(banner);
	}

	private static void show(Activity activity, String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
