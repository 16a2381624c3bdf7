/*
 * Walks the full start, splash delays included, through startMain. Then it prints the app name and
 * every grid cell name numbered from 1, so the first line after the name reads 1. 我的收藏.
 */
package net.solrolor.kitchenhelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: WelcomeActivity from the manifest, its
 * animation and delays, then the main screen that it opens. Prints what that screen shows. Not
 * part of the plain test run: mvn -q test -Dtest=KitchenHelperStart
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenHelperStart extends AppHost {

	@Test
	public void start() {
		MainActivity main = startMain();
		System.out.println(main.getString(R.string.app_name));
		int i = 0;
		for (String name : gridNames(main)) {
			System.out.println(++i + ". " + name);
		}
	}
}
