package net.solrolor.kitchenhelper;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理全局的Activity
 *
 */
public class ExitApplication extends Application {

	/**
	 * Every BaseActivity adds itself here in onCreate, in creation order, and removes itself in
	 * onDestroy.
	 */
	private List activities = new LinkedList();
	private static ExitApplication instance;

	private ExitApplication() {
	}

	/** 
	 * 获取唯一实例
	 */
	public static ExitApplication getInstance() {
		// Not synchronized. The shown callers all run in onCreate on the main thread.
		if (null == instance) {
			instance = new ExitApplication();
		}
		return instance;
	}

	/**
	 * 向list插入Activity
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 从list移除Activity
	 */
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

}
