/*
 * Home screen with a grid of eleven cuisine tiles, favourites first, and a search bar whose button
 * starts a SearchTask. showGrid and showResultList switch between the grid with the query title
 * bar and a list with the view title bar. showLoading and hideLoading switch the bottom strip
 * between the loading message and the ad layout. The list, loading and ad views are static fields,
 * shared by all instances and reachable from outside this object.
 */
package net.solrolor.kitchenhelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.kitchenhelper.adapter.GridAdapter;
import net.solrolor.kitchenhelper.adapter.GridItem;
import net.solrolor.kitchenhelper.database.DatabaseManager;
import net.solrolor.kitchenhelper.utils.AdBanner;
import net.solrolor.kitchenhelper.utils.AdHelper;

public class MainActivity extends BaseActivity {

	static ListView listView;

	EditText inputText;

	TextView infoText, emptyText;
	public static LinearLayout loadingLayout, adLayout;
	public static TextView loadingText;
	private ImageButton titleIcon,searchButton ;
	private LinearLayout queryTitleLayout,viewTitleLayout;
	private Button backButton;

	/**
	 * Parallel to cuisineNames: entry i is the icon for name i, so both arrays must keep the same
	 * order and length, currently 11.
	 */
	private int[] cuisineIcons =new int[] { R.drawable.favorite, R.drawable.chuan, R.drawable.yue, R.drawable.zhe,
			R.drawable.hu, R.drawable.xiang, R.drawable.lu, R.drawable.min, R.drawable.su, R.drawable.hui,
			R.drawable.other };
	private GridView cuisineGrid;
	public static int columnCount = 2;

	String[] cuisineNames = new String[] { "我的收藏", "四川菜", "广东菜", "浙江菜", "上海菜",
			"湖南菜", "山东菜", "福建菜", "苏州菜", "安徽菜", "其他菜" };

	/**
	 * Constructed with this during field initialisation, before onCreate has run.
	 */
	private DatabaseManager database = new DatabaseManager(this);

	private AdBanner adBanner = new AdBanner();
	/**
	 * Starts at 1; SearchClickListener advances it on each non-blank search to pace popup ads.
	 */
	int searchCount=1;

	/**
	 * 显示加载效果
	 */
	void showLoading(String message) {
		// The loading strip takes the place of the ad strip; hideLoading reverses both changes.
		loadingLayout.setVisibility(View.VISIBLE);
		adLayout.setVisibility(View.INVISIBLE);
		loadingText.setText(message);
	}

	private void initQueryViews() {
		queryTitleLayout=(LinearLayout) findViewById(R.id.queryTitle);
		viewTitleLayout=(LinearLayout) findViewById(R.id.viewTitle);
		titleIcon = (ImageButton) findViewById(R.id.titleIcon);
		if(AdHelper.isAppsEnabled(this)){
			adBanner.attach(titleIcon);
			titleIcon.setOnClickListener(new MainTitleIconClickListener(this));
		}
		inputText = (AutoCompleteTextView) findViewById(R.id.inputTextView);
		searchButton = (ImageButton) findViewById(R.id.serchButton);
		searchButton.setOnClickListener(new SearchClickListener(this));
		infoText = (TextView) findViewById(R.id.infoTextView);
		backButton=(Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new MainButtonListener(this));
	}

	final void hideLoading() {
		loadingLayout.setVisibility(View.INVISIBLE);
		adLayout.setVisibility(View.VISIBLE);
	}

	final void showResultList() {
		listView.setVisibility(View.VISIBLE);
		viewTitleLayout.setVisibility(View.VISIBLE);
		cuisineGrid.setVisibility(View.GONE);
		queryTitleLayout.setVisibility(View.GONE);
	}

	final void showGrid() {
		listView.setVisibility(View.GONE);
		// showGrid also hides the empty-result text, which showResultList leaves as it was.
		emptyText.setVisibility(View.GONE);
		viewTitleLayout.setVisibility(View.GONE);
		cuisineGrid.setVisibility(View.VISIBLE);
		queryTitleLayout.setVisibility(View.VISIBLE);
	}

	protected void showListLayout(int layoutResID) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.main_body);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// Inflated without a parent and then added to main_body with fill-parent width and height.
		View view = LayoutInflater.from(this).inflate(layoutResID, null);
		layout.addView(view, params);

		// listview and empty_text are looked up only after the inflated layout is added, so views
		// from it can be found through the activity.
		listView = (ListView) findViewById(R.id.listview);
		emptyText = (TextView) findViewById(R.id.empty_text);
		listView.setOnItemLongClickListener(new MainItemLongClickListener(this));
		listView.setOnItemClickListener(new MainItemClickListener(this));
	}

	public ArrayList buildCuisineItems() {
		ArrayList items = new ArrayList();
		// Loops over cuisineNames. cuisineIcons must have at least as many entries, or this throws.
		for (int i = 0; i < cuisineNames.length; i++) {
			GridItem item = new GridItem(cuisineNames[i], cuisineIcons[i]);
			items.add(item);
		}
		return items;
	}

	protected void initLoadingViews(int layoutResID) {
		// 初始化广告区域与加载提示
		adLayout = (LinearLayout) findViewById(R.id.ADLayout);
		AdHelper.showBanner(this, adLayout);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingText = (TextView) findViewById(R.id.loadingText);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title is hidden before setContentView, the order the framework requires.
		setContentView(R.layout.main_layout);

		initQueryViews();
		showListLayout(R.layout.app_main_grid);
		initLoadingViews(R.layout.app_main_bottom);

		// The grid is looked up after showListLayout has added the inflated layout, so a view from
		// that layout can be found.
		cuisineGrid = (GridView) findViewById(R.id.app_grid);
		GridAdapter adapter = new GridAdapter(this);
		adapter.setItems(buildCuisineItems());
		cuisineGrid.setAdapter(adapter);
		// The adapter's items come from buildCuisineItems in cuisineNames order, and each tile
		// click goes to CuisineItemClickListener.
		cuisineGrid.setOnItemClickListener(new CuisineItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the title-icon banner attached in initQueryViews.
		adBanner.release();

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
}
