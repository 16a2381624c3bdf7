/*
 * Checks the recipe detail screen end to end. A tap or long press on a list row opens
 * DetailActivity for that row. Previous and next walk through the cuisine and stop with a toast at
 * either end. The favourite button writes to a database that outlives a new start, and closing the
 * screen removes it from ExitApplication's list. Each test reaches the detail through startMain,
 * openCuisine and openDetail, so the list it opens from is the one that the chosen grid cell
 * loaded.
 */
package net.solrolor.kitchenhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppHost {

	static String text(DetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void rowOpensTheRecipeAndLongPressDoesToo() {
		MainActivity main = startMain();
		// Grid position 1 is 四川菜, whose two recipes are listed as 麻婆豆腐 then 宫保鸡丁, so row 0 is the
		// first.
		openCuisine(main, 1);
		DetailActivity detail = openDetail(main, 0);
		assertEquals("麻婆豆腐", text(detail, R.id.detail_title_text));
		assertTrue(text(detail, R.id.food_material).contains("郫县豆瓣酱"));
		assertTrue(text(detail, R.id.food_method).contains("豆腐切小块"));
		assertNotNull(((ImageView) detail.findViewById(R.id.food_picture)).getDrawable());
		// The favourite button's background is compared by the drawable resource it was built
		// from; not_favorite means the recipe is not yet stored as a favourite.
		assertEquals(R.drawable.not_favorite,
				shadowOf(detail.findViewById(R.id.detail_favorite_button).getBackground()).getCreatedFromResId());

		// The long-press listener is called directly with position 1, which must open the second
		// recipe just as a tap on row 1 would.
		MainActivity.listView.getOnItemLongClickListener().onItemLongClick(MainActivity.listView, null, 1, 1);
		detail = opened(main, DetailActivity.class);
		assertEquals("宫保鸡丁", text(detail, R.id.detail_title_text));
	}

	@Test
	public void previousAndNextStopAtTheFirstAndLastRecipe() {
		MainActivity main = startMain();
		openCuisine(main, 1);
		DetailActivity detail = openDetail(main, 0);
		// Row 0 is the first recipe, so previous leaves the title unchanged and only shows a
		// toast.
		detail.findViewById(R.id.preButton).performClick();
		assertEquals("当前为第一个！", ShadowToast.getTextOfLatestToast());
		assertEquals("麻婆豆腐", text(detail, R.id.detail_title_text));
		detail.findViewById(R.id.nextButton).performClick();
		assertEquals("宫保鸡丁", text(detail, R.id.detail_title_text));

		// Grid position 10 is 其他菜, whose rows are 番茄炒蛋 and 酸辣土豆丝, so row 1 is its last recipe.
		openCuisine(main, 10);
		detail = openDetail(main, 1);
		assertEquals("酸辣土豆丝", text(detail, R.id.detail_title_text));
		detail.findViewById(R.id.nextButton).performClick();
		assertEquals("当前为最后一个！", ShadowToast.getTextOfLatestToast());
		assertEquals("酸辣土豆丝", text(detail, R.id.detail_title_text));
		detail.findViewById(R.id.preButton).performClick();
		assertEquals("番茄炒蛋", text(detail, R.id.detail_title_text));
	}

	@Test
	public void favouriteIsSavedSurvivesARestartAndCanBeRemoved() {
		MainActivity main = startMain();
		openCuisine(main, 1);
		DetailActivity detail = openDetail(main, 0);
		detail.findViewById(R.id.detail_favorite_button).performClick();
		assertEquals(detail.getString(R.string.addFavoriteSuccess), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favorite,
				shadowOf(detail.findViewById(R.id.detail_favorite_button).getBackground()).getCreatedFromResId());

		// A new start builds a fresh splash and main screen, so the favourite found below can only
		// come from what the first click stored.
		main = startMain();
		// Grid position 0 is 我的收藏, the favourites list.
		openCuisine(main, 0);
		assertEquals("我的收藏", main.infoText.getText().toString());
		assertEquals(Collections.singletonList("麻婆豆腐"), listNames());
		detail = openDetail(main, 0);
		detail.findViewById(R.id.detail_favorite_button).performClick();
		assertTrue(ShadowToast.showedToast(detail.getString(R.string.removeFavoriteSuccess)));
		// Removing the favourite also brings up the interstitial, which AdHelper shows as a toast.
		assertTrue(ShadowToast.showedToast("广告网络：插屏广告"));
		// The favourites are read again by reopening cell 0, so the empty result shows that the
		// removal was stored.
		main.findViewById(R.id.backButton).performClick();
		openCuisine(main, 0);
		assertEquals(Collections.emptyList(), listNames());
	}

	@Test
	public void closeButtonAndBackKeyCloseTheDetail() {
		MainActivity main = startMain();
		openCuisine(main, 1);
		DetailActivity detail = openDetail(main, 0);
		detail.findViewById(R.id.closeButton).performClick();
		assertTrue(detail.isFinishing());
		detail = openDetail(main, 1);
		// The back key's return value is not checked here; only the finishing of the detail is.
		back(detail);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void closedDetailIsNotKeptInTheScreenList() throws Exception {
		MainActivity main = startMain();
		openCuisine(main, 1);
		// The row is clicked directly rather than through openDetail so that the controller is
		// kept and the detail can be taken through pause, stop and destroy.
		MainActivity.listView.performItemClick(null, 0, 0);
		ActivityController<DetailActivity> detail = started(main, DetailActivity.class);
		detail.get().findViewById(R.id.closeButton).performClick();
		detail.pause().stop().destroy();
		// ExitApplication's activities field is private, so reflection reads it from the shared
		// instance; the destroyed detail must not be in it.
		Field activities = ExitApplication.class.getDeclaredField("activities");
		activities.setAccessible(true);
		assertFalse(((List<?>) activities.get(ExitApplication.getInstance())).contains(detail.get()));
	}
}
