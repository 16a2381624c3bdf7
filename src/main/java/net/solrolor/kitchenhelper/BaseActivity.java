/*
 * Common base for the app's screens. Each one registers in the ExitApplication list before the
 * framework's onCreate runs, unregisters after onDestroy, opens its preferences, and reports pause
 * and resume to SessionTracker. It also provides the options menu with share, about and settings
 * entries. Back-key handling is shared too: MainActivity asks for confirmation in an exit dialog,
 * while other screens that keep this handler simply finish.
 */
package net.solrolor.kitchenhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import net.solrolor.kitchenhelper.utils.AdHelper;
import net.solrolor.kitchenhelper.utils.FileUtils;
import net.solrolor.kitchenhelper.utils.SessionTracker;

public class BaseActivity extends Activity{

	/**
	 * Opened in onCreate on the private file packageName + "_preferences". That is the name
	 * PreferenceManager uses for its default preferences, so values set in SettingActivity can be
	 * read here.
	 */
	SharedPreferences preferences;

	/**
	 * Static, so it is shared by all screens in the process; the first BaseActivity onCreate sets
	 * it to false and it stays false.
	 */
	private static boolean firstLaunch = true;

	/**
	 * 展示关于对话框
	 * 
	 * @param context
	 *            上下文
	 */
	private void showAboutDialog(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setTitle(R.string.aboutDialogTitle);
		String aboutText = FileUtils.readText(this, getResources().openRawResource(R.raw.readme));

		dialog.setMessage(aboutText);
		dialog.setNeutralButton(R.string.close, new CloseDialogClickListener(this));
		dialog.setPositiveButton(R.string.recommend, new RecommendClickListener(this));
		// The apps button is added only when AdHelper reports apps enabled; otherwise the dialog
		// has just the close and recommend buttons.
		if (AdHelper.isAppsEnabled(this)) {
			dialog.setNegativeButton(getString(R.string.apps), new AppsDialogClickListener(this));
		}
		AlertDialog aboutDialog = dialog.create();
		aboutDialog.show();
		// 使关于对话框能够显示超链接
		TextView messageText = (TextView) aboutDialog.findViewById(android.R.id.message);
		// The message view can be found only once the dialog is shown, so this is set after
		// show(); it makes links in the readme text clickable.
		messageText.setMovementMethod(LinkMovementMethod.getInstance());
	}


	/**
	 * 分享应用
	 */
	void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommendFriendMessage));
		// The chooser offers apps that accept plain text and uses the activity title as its
		// heading.
		startActivity(Intent.createChooser(intent, getTitle()));
	}
	
	protected void showExitDialog() {
		// 弹出确认退出提示框
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(getString(R.string.FriendlyReminderMessage));
		dialogBuilder.setTitle(getString(R.string.FriendlyReminderTitle));
		dialogBuilder.setIcon(R.drawable.icon);
		dialogBuilder.setPositiveButton(getString(R.string.ok), new ExitDialogClickListener(this));
		dialogBuilder.setNeutralButton(getString(R.string.cancel), new DismissDialogClickListener(this));

		if (AdHelper.isAppsEnabled(this)) {
			// With apps enabled, extra text is appended to the reminder title to go with the added
			// apps button.
			dialogBuilder.setTitle(getString(R.string.FriendlyReminderTitle) + getString(R.string.showMoreApps));
			dialogBuilder.setNegativeButton(getString(R.string.apps), new MoreAppsClickListener(this));
		}
		
		dialogBuilder.create().show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 将Activity放到全局Activity列表中
		ExitApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		if(firstLaunch ){
			firstLaunch=false;
		}
		preferences = getSharedPreferences(this.getPackageName()+ "_preferences", Context.MODE_PRIVATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将Activity从全局Activity列表中移除
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕获返回键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Only the first press counts. A held back key repeats with a count above zero,
			// matches no branch and falls through to the superclass handler.
			if (this instanceof MainActivity) {
				showExitDialog();
			}else {
				finish();
			}
		}else if (keyCode == KeyEvent.KEYCODE_MENU) {
			openOptionsMenu();// 菜单
		}else {
			return super.onKeyDown(keyCode, event);
		}
		// Both handled keys are consumed, so the framework takes no further back or menu action.
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.recommend:
				shareApp();
				break;
			case R.id.about:
				showAboutDialog(this);
				break;
			case R.id.settings:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			default:
				// Ids this switch does not handle go to the superclass, and its result is
				// returned.
				result = super.onMenuItemSelected(featureId, item);
				break;
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SessionTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SessionTracker.onResume(this);
	}
}
