/*
 * Gives Robolectric tests one way to drive the app. setUpHost routes AsyncTask work to a paused
 * executor, and the static helpers launch screens and follow the Intents those screens send.
 * idle() flushes that executor before the main looper, so results posted back are run. Screens are
 * reached in the order a user would: launch, wait out the splash, then open what it started. The
 * row readers build each adapter row afresh and read a TextView from it, so a test checks what
 * would be drawn.
 */
package net.solrolor.kitchenhelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.solrolor.kitchenhelper.utils.AdHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part under Robolectric: starts the app from its manifest's launcher activity, runs
 * the main looper and the app's background tasks, and reads what a screen shows.
 */
public abstract class AppHost {

	/**
	 * Holds every AsyncTask the app starts until idle() runs it; a new one is made per test, so no
	 * task carries over between tests.
	 */
	private PausedExecutorService background;

	@Before
	public void setUpHost() {
		background = new PausedExecutorService();
		// From here on the app's AsyncTasks queue on background and do nothing until idle().
		ShadowPausedAsyncTask.overrideExecutor(background);
		// The ad switches are static and some tests turn them off, so each test starts with both
		// switched on again.
		AdHelper.appsEnabled = true;
		AdHelper.splashAdEnabled = true;
	}

	/** The launcher activity, as the manifest names it, after its fade-in. */
	static WelcomeActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start, resume and visible, so anything it
		// posts at start is already queued on the main looper.
		return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
	}

	static void wait(int seconds) {
		// Moves the paused main looper's clock forward and runs every message that falls due in
		// that span, so the splash's delays pass without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Builds the screen that {@code from} started last; the Intent must name that screen. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the Intent it returns, so each start can be read only
		// once; when nothing was started it gives null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The new screen is built with the very Intent that was sent, so the extras it carries
		// reach the screen.
		return Robolectric.buildActivity(screen, next).setup();
	}

	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		return started(from, screen).get();
	}

	/** Lets the splash run through its delays, then opens the screen that it started. */
	static MainActivity startMain() {
		WelcomeActivity splash = launch();
		// Nine seconds covers the splash: StartTest shows that it has started nothing after seven
		// seconds but has started the main screen by nine.
		wait(9);
		return opened(splash, MainActivity.class);
	}

	/** Presses the back key on a screen; true when the screen consumed it. */
	static boolean back(Activity screen) {
		// Only onKeyDown is called, with no key-up following, so a screen that acts on key-up
		// would see nothing.
		return screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Runs the background tasks that the app started and what they post back. */
	void idle() {
		// The executor goes first because a finished task posts its result to the main looper;
		// idling the looper before that would leave the result unrun.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void openCuisine(MainActivity main, int position) {
		((GridView) main.findViewById(R.id.app_grid)).performItemClick(null, position, position);
		idle();
	}

	void search(MainActivity main, String keyword) {
		main.inputText.setText(keyword);
		main.findViewById(R.id.serchButton).performClick();
		idle();
	}

	static DetailActivity openDetail(MainActivity main, int row) {
		// The list is reached through the static MainActivity.listView rather than through main.
		MainActivity.listView.performItemClick(null, row, row);
		return opened(main, DetailActivity.class);
	}

	/** The rows that an adapter makes, each as the view it shows. */
	static List<View> rows(ListAdapter adapter, ViewGroup parent) {
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView asks for a fresh row at each position rather than a
			// reused one.
			rows.add(adapter.getView(i, null, parent));
		}
		return rows;
	}

	static List<String> texts(List<View> rows, int id) {
		List<String> texts = new ArrayList<>();
		for (View row : rows) {
			// Every row must hold a TextView with this id; a missing one throws a
			// NullPointerException.
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	static List<String> listNames() {
		ListView list = MainActivity.listView;
		return texts(rows(list.getAdapter(), list), R.id.itemName);
	}

	static List<String> gridNames(MainActivity main) {
		GridView grid = (GridView) main.findViewById(R.id.app_grid);
		return texts(rows(grid.getAdapter(), grid), R.id.name);
	}
}
