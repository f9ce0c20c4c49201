package com.kyview;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's banner view (not served by any registry): an empty view that
 * shows no ad and fetches nothing.
 */
public class AdViewLayout extends View {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}
}
