package com.kyview;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service's banner view (not served by any registry): an empty layout that
 * shows no ad, takes no room and fetches nothing.
 */
public class AdViewLayout extends RelativeLayout {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}
}
