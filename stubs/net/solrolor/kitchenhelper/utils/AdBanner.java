/*
 * Stand-in for the ad network's banner on the title icon, which can't be had here. It only holds
 * the icon between attach and release.
 */
package net.solrolor.kitchenhelper.utils;

import android.widget.ImageButton;

public class AdBanner {

	private ImageButton icon;

	public void attach(ImageButton icon) {
		this.icon = icon;
	}

	public void release() {
		icon = null;
	}
}
