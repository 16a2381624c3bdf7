/*
 * Stand-in for the analytics service, which can't be had here. It logs each session's start and
 * its length instead of reporting them.
 */
package net.solrolor.kitchenhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class SessionTracker {

	private static final String TAG = "SessionTracker";

	private static long resumedAt;

	public static void init(Context context) {
		Log.i(TAG, "analytics stand-in ready for " + context.getPackageName());
	}

	public static void onResume(Activity activity) {
		resumedAt = SystemClock.elapsedRealtime();
		Log.i(TAG, activity.getLocalClassName() + " session started");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, activity.getLocalClassName() + " session lasted "
				+ (SystemClock.elapsedRealtime() - resumedAt) + " ms");
	}
}
