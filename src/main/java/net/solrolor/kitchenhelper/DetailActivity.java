/*
 * Recipe detail screen. onCreate requires intent extras, binds the views and buttons, and then
 * calls loadRecipe. loadRecipe reads the "id" extra and fetches that recipe from DatabaseManager,
 * and showRecipe fills in the title, picture, materials, method and favourite button. The current
 * id and favourite state are static fields, so the previous, next and favourite listeners read and
 * change them directly, and every DetailActivity instance shares them.
 */
package net.solrolor.kitchenhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.solrolor.kitchenhelper.database.DatabaseManager;
import net.solrolor.kitchenhelper.database.Recipe;
import net.solrolor.kitchenhelper.utils.AdBanner;
import net.solrolor.kitchenhelper.utils.AdHelper;

public class DetailActivity extends BaseActivity {

	private AdBanner adBanner=new AdBanner();
	private ImageButton titleIcon;

	/**
	 * Total recipe count from DatabaseManager, used by NextRecipeClickListener as the highest id.
	 */
	int recipeCount=0;

	private TextView titleText;
	private ImageView pictureView;
	private TextView materialText;
	private TextView methodText;
	Recipe recipe;

	/**
	 * Decimal string id of the shown recipe. The navigation listeners parse it with
	 * Integer.parseInt, so it must hold an integer.
	 */
	static String recipeId;
	private static String recipeTitle;
	private static  String recipeMethod;
	private static String recipeMaterial;
	private static String styleName;
	private static int recipeImageRes;
	private Button preButton;
	private Button closeButton;
	private Button nextButton;

	static int favoriteState;
	Button favoriteButton;
	DatabaseManager recipeRepository;
	ScrollView scrollView;

	/**
	 * Called on load and by the navigation listeners. A favourite flag of 0 shows the not_favorite
	 * image; any other value shows the favourite image.
	 */
	final void showRecipe(Recipe arecipe) {
		recipeTitle = arecipe.getName();
		recipeMaterial = arecipe.getMaterial();
		recipeMethod = arecipe.getMethod();
		favoriteState = arecipe.getIsFavorite();
		recipeImageRes = arecipe.getImageResId();
		if (favoriteState == 0) {
			favoriteButton.setBackgroundResource(R.drawable.not_favorite);
		}else {
			favoriteButton.setBackgroundResource(R.drawable.favorite);
		}
		titleText.setText(recipeTitle);
		pictureView.setImageResource(recipeImageRes);
		materialText.setText(recipeMaterial);
		methodText.setText(recipeMethod);

	}


	private void prepareLayout() {

	}

	private void loadRecipe() {
		recipeRepository =new DatabaseManager(this);
		recipeCount=DatabaseManager.getRecipeCount();
		Bundle bundle = getIntent().getExtras();
		// The bundle is non-null here because onCreate throws before reaching loadRecipe when the
		// extras are missing.
		recipeId=bundle.getString("id");
		styleName=bundle.getString("sytle_name");
		recipe = DatabaseManager.getRecipeById(recipeId);
		showRecipe(recipe);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		Intent intent = getIntent();
		if (intent == null || intent.getExtras() == null) {
			throw new UnsupportedOperationException();
		}

		prepareLayout();

		titleIcon=(ImageButton) findViewById(R.id.titleIcon);
		if(AdHelper.isAppsEnabled(this)){
			adBanner.attach(titleIcon);
			titleIcon.setOnClickListener(new DetailTitleIconClickListener(this));
		}
		scrollView=(ScrollView) findViewById(R.id.detailScrollView);
		favoriteButton=(Button) findViewById(R.id.detail_favorite_button);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		titleText=(TextView) findViewById(R.id.detail_title_text);
		pictureView=(ImageView) findViewById(R.id.food_picture);
		materialText=(TextView) findViewById(R.id.food_material);
		methodText=(TextView) findViewById(R.id.food_method);
		// loadRecipe runs only after every view that showRecipe writes to, including
		// favoriteButton, has been found; calling it earlier would hit null fields.
		loadRecipe();

		preButton=(Button) findViewById(R.id.preButton);
		closeButton=(Button) findViewById(R.id.closeButton);
		nextButton=(Button) findViewById(R.id.nextButton);
		preButton.setOnClickListener(new PreviousRecipeClickListener(this));
		nextButton.setOnClickListener(new NextRecipeClickListener(this));
		closeButton.setOnClickListener(new CloseDetailClickListener(this));

		AdHelper.showBanner(this, (LinearLayout) findViewById(R.id.detailADLayout));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the title-icon banner when the activity is destroyed.
		adBanner.release();
	}
}
