package kankan.wheel.widget;

/**
 * Replacement for the wheel widget library (not served by any registry): told when a drag of the
 * wheel starts and when the wheel has settled after it.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
