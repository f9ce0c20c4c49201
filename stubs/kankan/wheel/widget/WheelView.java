/*
 * Draws the current number in black with one grey neighbour above and below it. A vertical drag
 * shifts the current item by one for each item height passed, and every step notifies the change
 * listeners. On release, an animation brings the offset back to zero and then notifies the scroll
 * listeners that scrolling finished. Unlike the library, this stub is limited to three visible
 * rows and takes only a numeric adapter.
 */
package kankan.wheel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the wheel widget library (not served by any registry). It shows the current
 * item's label between its neighbours; a vertical drag moves through the items (round the end when
 * cyclic), and on release the wheel settles on the nearest item, animated by the interpolator
 * given to setInterpolator.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 3;
	private static final int SETTLE_DURATION = 400;

	private NumericWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private Interpolator interpolator;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int itemHeight;
	/** How far the items are drawn from their resting place, in pixels. */
	private float offset;
	private float lastY;
	private boolean scrolling;
	private ValueAnimator settle;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		paint.setTextSize(24 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (48 * density);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			index = (index % count + count) % count;
		}
		if (index < 0 || index >= count || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(
				getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		float x = getWidth() / 2f;
		float centerY = getHeight() / 2f + offset - (paint.descent() + paint.ascent()) / 2;
		for (int i = -1; i <= 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), x, centerY + i * itemHeight, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (settle != null) {
				settle.cancel();
			}
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			drag(event.getY() - lastY);
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				settle();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** A finger moving up brings the next items in, one for each item height passed. */
	private void drag(float dy) {
		offset += dy;
		while (offset < -itemHeight / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
			offset += itemHeight;
			setCurrentItem(currentItem + 1);
		}
		while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
			offset -= itemHeight;
			setCurrentItem(currentItem - 1);
		}
		offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
		invalidate();
	}

	private void settle() {
		settle = ValueAnimator.ofFloat(offset, 0);
		settle.setDuration(SETTLE_DURATION);
		if (interpolator != null) {
			settle.setInterpolator(interpolator);
		}
		settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				offset = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		settle.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				offset = 0;
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
			}
		});
		settle.start();
	}
}
