package kankan.wheel.widget;

/**
 * Replacement for the wheel widget library (not served by any registry): told of every change of
 * the wheel's current item.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
