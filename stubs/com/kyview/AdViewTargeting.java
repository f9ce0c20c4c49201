package com.kyview;

/**
 * Stand-in for the ad service's targeting settings: it only keeps the switcher mode it is given.
 */
public class AdViewTargeting {

	public enum SwitcherMode {
		CANCLOSED
	}

	private static SwitcherMode switcherMode;

	public static void setSwitcherMode(SwitcherMode mode) {
		switcherMode = mode;
	}
}
