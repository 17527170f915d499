/*
 * Single-child frame layout that hands dragging to a ViewDragHelper and detects taps on its own.
 * Touch events go to the helper both when intercepting and when handling, and computeScroll keeps
 * any settle animation running; the helper's SwipeDragCallback receives this layout. Alongside
 * that, onTouchEvent counts a press as a tap only if it is released within 300 ms and never moves
 * more than 300 px on either axis, and only then calls the listener's onTap.
 */
package app.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {
	public View contentView;
	public boolean swipeEnabled = true;
	public float dragThreshold = 0.3f;
	public ViewDragHelper dragHelper;
	public boolean changeAlpha = true;
	public float finishHeightProportion = 1f / 3f;
	public SwipeBackListener listener;

	public interface SwipeBackListener {

		void onFinish();

		void onSwipeProgress(float percent);

		void onTap();
	}

	public void setVer(final boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}

	public void setChangeAlpha(final boolean enabled) {
		changeAlpha = enabled;
	}

	public void setSwipeBackListener(final SwipeBackListener listener) {
		this.listener = listener;
	}

	public void setFinishHeightProportion(final float proportion) {
		this.finishHeightProportion = proportion;
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(
				this));
	}

	@Override
	public final void computeScroll() {
		super.computeScroll();
		// continueSettling advances the settle animation one step, and invalidating while it
		// returns true schedules another computeScroll until the animation ends.
		if (dragHelper.continueSettling(true)) {
			invalidate();
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Exactly one child is required; it is kept as contentView and made fully opaque.
		if (getChildCount() != 1) {
			throw new IllegalStateException("L must have only one child.");
		}
		contentView = getChildAt(0);
		contentView.setAlpha(1);
	}

	public int downX = 0;
	public int downY = 0;
	public int upX = 0;
	public int upY = 0;

	@Override
	public final boolean onTouchEvent(@NonNull final MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// A down event starts a tap: the position is stored, tapPending is set, and a 300 ms
		// timeout is posted that clears it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) event.getX();
			downY = (int) event.getY();
			tapPending = true;
			postDelayed(tapTimeoutTask, 300);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			upX = (int) event.getX();
			upY = (int) event.getY();

			// Moving more than 300 px on either axis cancels the tap; returning here consumes the
			// up event without calling onTap.
			if ((Math.abs(upX - downX) > 300) || (Math.abs(upY - downY) > 300)) {
				tapPending = false;
				removeCallbacks(tapTimeoutTask);
				return true;
			}

			// tap
			if (tapPending && listener != null) {
				listener.onTap();
			}
			tapPending = false;
			removeCallbacks(tapTimeoutTask);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			upX = (int) event.getX();
			upY = (int) event.getY();
			if ((Math.abs(upX - downX) > 300) || (Math.abs(upY - downY) > 300)) {
				tapPending = false;
				removeCallbacks(tapTimeoutTask);
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			tapPending = false;
			removeCallbacks(tapTimeoutTask);
		}

		// Always true, so the rest of the gesture stays with this layout after the down event.
		return true;
	}

	public boolean tapPending = false;
	/**
	 * Closes the tap window: a press held for 400 ms and released in place no longer calls onTap.
	 */
	public Runnable tapTimeoutTask = new Runnable() {
		@Override
		public void run() {
			if (tapPending) {
				tapPending = false;
			}
		}
	};

	@Override
	public final boolean onInterceptTouchEvent(final MotionEvent event) {
		// Intercepts exactly when the drag helper says so, which routes the rest of that gesture
		// to onTouchEvent.
		return dragHelper.shouldInterceptTouchEvent(event);
	}
}
