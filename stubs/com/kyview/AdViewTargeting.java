package com.kyview;

/**
 * Stand-in for the ad service's targeting settings: with no ads shown, the switcher mode it is
 * given changes nothing.
 */
public class AdViewTargeting {

	public enum SwitcherMode {
		CANCLOSED
	}

	public static void setSwitcherMode(SwitcherMode mode) {
	}
}
