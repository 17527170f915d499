/*
 * Drives a ViewDragHelper for SwipeBackLayout so that only its content view can be dragged away to
 * dismiss it. owner.swipeEnabled picks the axis: when it is false the view moves right along x,
 * and when it is true the view moves up along y, with the other axis left to the base clamp. Each
 * position change reports fade progress, and a finish once the view is fully off screen, to the
 * owner's listener. On release the view settles either fully off screen or back to 0, 0.
 */
package app.guide;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeBackLayout owner;

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        if (owner.swipeEnabled) {
            return super.clampViewPositionHorizontal(view, left, dx);
        }
        if (owner.contentView.equals(view)) {
            // The horizontal range is 0 to the owner's width, so the view can only move right; the
            // base clamp used on the other paths returns 0, locking x.
            return Math.min(Math.max(left, 0), owner.getWidth());
        } else {
            return super.clampViewPositionHorizontal(view, left, dx);
        }
    }

    @Override
    public final int clampViewPositionVertical(@NonNull View view, int top, int dy) {
        if (owner.swipeEnabled) {
            if (owner.contentView.equals(view)) {
                // Only upward movement is allowed, because top is capped at 0.
                return Math.min(top, 0);
            } else {
                return super.clampViewPositionVertical(view, top, dy);
            }
        } else {
            return super.clampViewPositionVertical(view, top, dy);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float minProgress = 0.0F;
        if (owner.contentView.equals(view)) {
            if (!owner.swipeEnabled) {
                SwipeBackLayout.SwipeBackListener listener;
                // The finish callback fires when the view's left edge reaches the owner's width,
                // which is where a successful release settles it.
                if (owner.contentView.getLeft() == owner.getWidth()) {
                    listener = owner.listener;
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

                // Progress falls from 1 to 0 across dragThreshold of the width; with width 1000
                // and threshold 0.5, left 250 gives 0.5, and left 500 or more gives 0.
                float range = owner.getWidth() * owner.dragThreshold;
                float progress = Math.min(1.0F, Math.max((range - (float)left) / range, minProgress));
                if (owner.changeAlpha) {
                    owner.contentView.setAlpha(progress);
                }

                listener = owner.listener;
                if (listener != null) {
                    listener.onSwipeProgress(progress);
                }
            } else {
                // Finishes once the view has slid a full height upward.
                if (owner.contentView.getTop() == -owner.getHeight()) {
                    SwipeBackLayout.SwipeBackListener finishListener = owner.listener;
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }

                float range = owner.getHeight() * owner.dragThreshold;
                // This uses the same scale as the horizontal path, but with the upward distance
                // |top| against dragThreshold of the height.
                float progress = Math.min(1.0F, Math.max((range - (float)Math.abs(top)) / range, minProgress));
                if (owner.changeAlpha) {
                    owner.contentView.setAlpha(progress);
                }

                SwipeBackLayout.SwipeBackListener progressListener = owner.listener;
                if (progressListener != null) {
                    progressListener.onSwipeProgress(progress);
                }
            }
        }

    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        if (!owner.swipeEnabled) {
            if (owner.contentView.equals(view)) {
                // The horizontal release test uses a fixed third of the width, ignoring
                // dragThreshold and the fling velocity.
                if (owner.contentView.getLeft() >= owner.getWidth() / 3) {
                    owner.dragHelper.settleCapturedViewAt(owner.getWidth(), 0);
                } else {
                    owner.dragHelper.settleCapturedViewAt(0, 0);
                }
                owner.invalidate();
            }
        } else if (owner.contentView.equals(view)) {
            // The vertical release test compares the upward distance with finishHeightProportion
            // of the height instead.
            if (Math.abs(owner.contentView.getTop()) >= owner.getHeight() * owner.finishHeightProportion) {
                owner.dragHelper.settleCapturedViewAt(0, -owner.getHeight());
            } else {
                owner.dragHelper.settleCapturedViewAt(0, 0);
            }
            owner.invalidate();
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        return owner.contentView.equals(view);
    }

    public SwipeDragCallback(SwipeBackLayout swipebacklayout) {
        super();
        owner = swipebacklayout;
    }
}
