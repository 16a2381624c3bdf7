/*
 * Settings screen whose preference list PreferenceActivity inflates from the preference XML
 * resource.
 */
package net.solrolor.kitchenhelper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
	}
}
