/*
 * Checks the recipe list on the main screen. A cuisine cell fills MainActivity.listView with
 * numbered rows and shows a count toast, and the back button swaps the list for the grid. Search
 * matches materials as well as names and handles blank and unmatched queries, and the fourth
 * search brings an interstitial. The text size chosen in settings reaches newly built rows. Each
 * test starts from startMain and reads rows built fresh from the adapter.
 */
package net.solrolor.kitchenhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppHost {

	@Test
	public void cuisineListsItsRecipesWithNumberNameAndPicture() {
		MainActivity main = startMain();
		openCuisine(main, 1);
		// Position 1 is 四川菜, and infoText takes that cuisine's name.
		assertEquals("四川菜", main.infoText.getText().toString());
		List<View> rows = rows(MainActivity.listView.getAdapter(), MainActivity.listView);
		// Row numbers count from 1, not from the zero-based position.
		assertEquals(Arrays.asList("1", "2"), texts(rows, R.id.number));
		assertEquals(Arrays.asList("麻婆豆腐", "宫保鸡丁"), texts(rows, R.id.itemName));
		assertNotNull(((ImageView) rows.get(0).findViewById(R.id.itemPic)).getDrawable());
		// The toast counts the rows: two recipes give 共 2 道菜.
		assertEquals("共 2 道菜", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backButtonReturnsToTheGrid() {
		MainActivity main = startMain();
		openCuisine(main, 2);
		main.findViewById(R.id.backButton).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.app_grid).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.queryTitle).getVisibility());
		assertEquals(View.GONE, MainActivity.listView.getVisibility());
	}

	@Test
	public void searchFindsAKeywordThatOnlyAMaterialHolds() {
		MainActivity main = startMain();
		// 鸡蛋 does not appear in the name 番茄炒蛋, so that recipe can only match through its
		// materials.
		search(main, "鸡蛋");
		assertEquals("搜索结果：鸡蛋", main.infoText.getText().toString());
		assertEquals(Collections.singletonList("番茄炒蛋"), listNames());
	}

	@Test
	public void blankQueryWarnsAndNoMatchSaysSo() {
		MainActivity main = startMain();
		// Two spaces count as a blank query: the warning is shown as a toast and the list stays
		// hidden.
		search(main, "  ");
		assertEquals(main.getString(R.string.queryWarnning), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, MainActivity.listView.getVisibility());
		// 火星 matches no recipe, so the empty text shows cannotFind in place of rows.
		search(main, "火星");
		TextView empty = (TextView) main.findViewById(R.id.empty_text);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(main.getString(R.string.cannotFind), empty.getText().toString());
	}

	@Test
	public void popupAdComesOnTheFourthSearch() {
		MainActivity main = startMain();
		// Three searches for the same keyword bring no interstitial; the assertions below show
		// that the fourth search does.
		for (int i = 0; i < 3; i++) {
			search(main, "豆腐");
		}
		assertFalse(ShadowToast.showedToast("广告网络：插屏广告"));
		search(main, "豆腐");
		assertTrue(ShadowToast.showedToast("广告网络：插屏广告"));
	}

	@Test
	public void chosenTextSizeReachesTheListRows() {
		MainActivity main = startMain();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.settings));
		SettingActivity settings = opened(main, SettingActivity.class);
		((ListPreference) settings.findPreference("textSizeForQuestion")).setValue("26");
		// Position 3 is 浙江菜; any cuisine with at least one recipe would do, since only row 0 is
		// read.
		openCuisine(main, 3);
		TextView name = (TextView) rows(MainActivity.listView.getAdapter(), MainActivity.listView).get(0)
				.findViewById(R.id.itemName);
		// 26 sp converted with the screen's metrics gives the pixel size that getTextSize returns;
		// the 0.01 delta allows for float rounding.
		float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, main.getResources().getDisplayMetrics());
		assertEquals(expected, name.getTextSize(), 0.01f);
	}
}
