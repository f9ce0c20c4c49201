package kankan.wheel.widget;

/**
 * Replacement for the wheel widget library (not served by any registry): the whole numbers from
 * min to max, one item each.
 */
public class NumericWheelAdapter {
	private int min;
	private int max;

	public NumericWheelAdapter(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int getItemsCount() {
		return max - min + 1;
	}

	public String getItem(int index) {
		return String.valueOf(min + index);
	}
}
