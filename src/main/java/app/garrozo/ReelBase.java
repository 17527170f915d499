/*
 * Draws an endlessly wrapping vertical strip of items and scrolls it, either through a
 * ValueAnimator toward a chosen index or by direct selection. The visible position is currentIndex
 * plus a pixel offset: onScroll adds motion to offset, normalizeOffset folds whole items into
 * currentIndex with wrap-around, and onDraw paints the previous, current and next items around
 * that offset. When a move finishes, settle zeroes the offset and reports the stop to the owning
 * machine, which acts once three stops are counted. Subclasses supply only drawItem.
 */
package app.garrozo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.CallbackDispatcher;
import app.callbacks.InitListenerCoroutine;
import tiger.ui.activity.GarroZoActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class ReelBase<T> extends View {

    public List<T> items;
    /**
     * Height of one item slot in pixels, set to the view's measured height in onSizeChanged, so
     * each item is one full view tall.
     */
    public int itemSize;
    public int viewHeight = 0;

    public int currentIndex;
    /**
     * Pixel displacement of the current item from its rest position; positive values move the
     * strip down and, once folded, lower currentIndex.
     */
    public float offset = 0;
    /**
     * Last cumulative animator value seen by onScroll, so each frame adds only the change since
     * the previous frame.
     */
    public int lastDragPos = 0;

    public boolean hasSelection = false;
    public boolean animating = false;
    /**
     * True while animateTo owns the animator; further animateTo calls are ignored until the
     * animation ends or settle clears it.
     */
    public boolean snapping = false;

    public SelectListener selectListener;

    public final CosineInterpolator interpolator = new CosineInterpolator();
    /**
     * A single animator reused for every spin; animateTo resets its values, interpolator, duration
     * and listeners each time.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, 0);


    public interface SelectListener {
    }

    public ReelBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReelBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }



    public void setData(List<T> data) {
        if (data == null) {
            items = new ArrayList<T>();
        } else {
            items = data;
        }
        // Starts at the middle item, e.g. index 2 of five items and index 0 of an empty list.
        currentIndex = items.size() / 2;

        invalidate();
    }

    public void setSelectedPosition(int position) {
        // Indices outside the list are ignored, which for an empty list means every position.
        if (position < 0 || position > items.size() - 1)
            return;

        // The first call always settles, even for the current index, because hasSelection starts
        // false.
        if (position != currentIndex || !hasSelection) {
            hasSelection = true;
            currentIndex = position;
            invalidate();
            settle();
        }
    }


    public final void normalizeOffset() {
        // bring offset back within one item, moving the index (wrapping around the list) accordingly
        if (offset >= itemSize) {
            // Example with itemSize 100, five items, index 1 and offset 250: the index drops by 2
            // to -1, wraps to 4, and offset becomes (250 - 100) % 100 = 50.
            currentIndex -= (int) (offset / itemSize);
            if (currentIndex >= 0) {
                offset = (offset - itemSize) % itemSize;
            } else {
                currentIndex += items.size();
                // The loop covers moves of more than one full list length.
                while(currentIndex < 0){
                    currentIndex += items.size();
                }
                offset = (offset - itemSize) % itemSize;
            }
        } else if (offset <= -itemSize) {
            // Example with itemSize 100, five items, index 3 and offset -250: the index rises by 2
            // to 5, wraps to 0, and offset becomes (-250 + 100) % 100 = -50, since Java's
            // remainder keeps the dividend's sign.
            currentIndex += (int) (-offset / itemSize);
            if (currentIndex<items.size()) {
                offset = (offset + itemSize) % itemSize;
            } else {
                currentIndex -= items.size();
                while(currentIndex >= items.size()){
                    currentIndex -= items.size();
                }
                offset = (offset + itemSize) % itemSize;
            }
        }
    }

    /**
     * Clears drag state, stops the animator and reports the current index as this reel's stop. A
     * listener, if set, must be a GarroZo or the cast throws.
     */
    public final void settle(){
        // Zeroing offset drops any leftover fraction, which is why onScroll snaps offset to a
        // whole item and normalizes before calling here.
        offset = 0;
        lastDragPos = 0;
        snapping = false;
        animator.cancel();
        if (selectListener!=null) {
            int position = currentIndex;
            // reels report their stop to the machine; once all three stopped, the listener is notified
            GarroZo machine = (GarroZo) selectListener;
            if (machine.spinning) {
                // Each settle call adds one stop, so a reel that settles twice during one spin
                // counts twice.
                int stopped = ++machine.stoppedCount;
                // Reels are matched by identity to pick their slot in stopPositions.
                if (this == machine.scroll1)
                    machine.stopPositions[0] = position;
                else if (this == machine.scroll2)
                    machine.stopPositions[1] = position;
                else if (this == machine.scroll3)
                    machine.stopPositions[2] = position;

                // The count and the spinning flag are reset before notifying, so stops after this
                // point are not counted until spinning is set again.
                if (stopped >= 3) {
                    machine.stoppedCount = 0;
                    machine.spinning = false;

                    GarroZo.MachineListener machineListener = machine.machineListener;
                    if (machineListener != null) {
                        int[] positions = machine.stopPositions;
                        int first = positions[0];
                        int second = positions[1];
                        int third = positions[2];
                        // The listener must be a CallbackDispatcher whose target is a
                        // GarroZoActivity. The follow-up runs in the activity's lifecycle
                        // scope and waits until it is resumed.
                        GarroZoActivity activity = (GarroZoActivity) ((CallbackDispatcher) machineListener).target;
                        GarroZoActivity.Launcher companion = GarroZoActivity.Launcher;
                        s7.a_2.h(activity, "this$0");
                        // The lifecycle scope cancels this coroutine if the activity is destroyed
                        // before it runs.
                        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new InitListenerCoroutine(activity, null));
                    }
                }
            }
        }
    }

    /**
     * A scale below 1 marks an animation frame where diff is the cumulative distance from the
     * animator; 1 or more marks the end of a move, which snaps to the nearest item and settles.
     */
    public final void onScroll(int diff, final float scale) {
        if (scale < 1f) {
            // Frames with values 0, 40 and 95 add 0, 40 and 55 to offset.
            offset = offset + diff - lastDragPos;
            lastDragPos = diff;
            normalizeOffset();
            invalidate();
            return;
        } else {
            lastDragPos = 0;
            if (offset > 0) {
                // With itemSize 100, an offset of 60 snaps to 100, which normalizeOffset turns
                // into one item back with offset 0, while -30 snaps to 0. The half uses integer
                // division, so 101 gives 50.
                if (offset < itemSize / 2) {
                    offset = 0;
                } else {
                    offset = itemSize;
                }
            } else {
                if (-offset < itemSize / 2)
                    offset = 0;
                else
                    offset = -itemSize;
            }
            normalizeOffset();
            settle();
        }
        invalidate();
    }


    public final void animateTo(int targetIndex, final long duration) {

        // Rounded pixels per millisecond, e.g. density 2.75 gives 2.75 * 0.6 + 0.5 = 2.15,
        // truncated to 2.
        final float distance = (int) (getContext().getResources().getDisplayMetrics().density * 0.6f + 0.5f);

        if (!snapping) {
            // reset any running animation before starting a new one
            lastDragPos = 0;
            snapping = false;

            animator.cancel();

            snapping = true;
            // Target travel in pixels: 2 px per ms over 2500 ms gives 5000.
            final int maxMs = (int) (distance * duration);

            final int dims = itemSize;
            final int NC = items.size();

            int pos = 0;

            // spin whole loops so the travel is close to speed * duration
            int totalMoveCount = (int) (maxMs / (float) (NC * dims) + 0.5f);
            // The loop count is raised to at least one, so the strip moves a full loop even when
            // the target is the current item.
            totalMoveCount = totalMoveCount <= 0 ? 1 : totalMoveCount;
            pos += NC * totalMoveCount;

            // Positive travel lowers currentIndex, so adding (currentIndex - targetIndex) items
            // ends on targetIndex. Example: six items of 100 px, a 5000 px target, index 2 to 5: 8
            // loops give 4800, and minus 300 that is 4500.
            pos = pos * dims + (currentIndex - targetIndex) * dims;

            // Chooses between that travel and one more loop, whichever is closer to the target:
            // 4500 and 5100 miss 5000 by 500 and 100, so 5100 is used, and 51 items back from
            // index 2 still lands on 5.
            final int[] hints = { pos, pos + NC * dims };
            final int[] values = {
                    Math.abs(maxMs - hints[0]),
                    Math.abs(maxMs - hints[1]) };
            final int index = values[0] < values[1] ? 0 : 1;
            final int pos1 = hints[index];

            int delta = pos1;
            animator.cancel();
            animator.setIntValues(0, delta);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.removeAllUpdateListeners();
            // Zero travel settles at once without starting the animator and clears snapping.
            if (delta == 0) {
                onScroll(delta, 1.0f);
                snapping = false;
                return;
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A scale of 0.1 marks these as frames, so offset follows the animator without
                    // settling.
                    onScroll((Integer) animation.getAnimatedValue(), 0.1f);
                }
            });
            animator.removeAllListeners();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing snapping first lets animateTo run again; the final onScroll with
                    // scale 1 then snaps and settles.
                    snapping = false;
                    onScroll((Integer) animator.getAnimatedValue(), 1.0f);
                }
            });
            animator.start();
        }
    }

    public abstract void drawItem(Canvas canvas, List items, int idx, float offset);

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (null!=items&&items.size() > 0) {

            // Neighbours wrap around the list: with five items, index 0 has previous 4 and index 4
            // has next 0; with one item all three draws use the same item.
            int prevIdx = currentIndex - 1 < 0 ? currentIndex + items.size() - 1 : currentIndex - 1;
            drawItem(canvas, items, prevIdx, offset+0 - itemSize * 1);

            int nextIdx = currentIndex + 1 >= items.size() ? currentIndex + 1 - items.size() : currentIndex + 1;
            drawItem(canvas, items, nextIdx, offset+0 + itemSize * 1);

            // The current item is drawn last, so it is painted over its neighbours where they
            // overlap.
            drawItem(canvas, items, currentIndex, 0 + offset);

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = getMeasuredHeight();
        getMeasuredWidth();
        // An item is as tall as the view, so at rest only the current item shows fully and the
        // neighbours come into view as offset changes.
        itemSize = viewHeight ;
    }


    public void setOnSelectedListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public SelectListener getListener() {
        return this.selectListener;
    }

    public List<T> getData() {
        return items;
    }

    public int getItemSize() {
        return itemSize;
    }



    public static final class CosineInterpolator implements Interpolator {

        @Override
        public final float getInterpolation(float t) {
            // Eases in and out from 0 to 1: t = 0 gives (cos π)/2 + 0.5 = 0, t = 0.5 gives 0.5 and
            // t = 1 gives 1.
            return (float) (Math.cos((t + 1) * Math.PI) / 2.0) + 0.5f;
        }
    }

}
