/*
 * Runnable that positions an info box beside a vertical progress bar, using the bar's measured
 * size. It computes the box's vertical offset from the bar's progress and shifts the shared
 * horizontal offset past the bar. When the box would overflow the fragment's screen width, it
 * flips the box to the left side and shows the matching triangle pointer. A box with zero X
 * translation is placed instantly and faded in; otherwise the translation is animated.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ColorValue;
import app.util.OffsetHolder;
import app.window.UiUtils;

import com.velteZa.lucky.ui.fragment.home.ReportFragment;

public final class InfoAnimationTask implements Runnable {
    public final ProgressBar progressBar;
    /**
     * Size in pixels read through its value field. Half of it is subtracted from the vertical
     * offset, so the box centers on the progress level.
     */
    public final ColorValue infoHeight;
    /**
     * Holds the box's horizontal offset. run() adds to it and rewrites it, so any code sharing
     * this holder sees the final X afterwards.
     */
    public final OffsetHolder moveX;
    public final ColorValue infoWidth;
    public final ReportFragment reportFragment;
    public final AppCompatImageView triangleRight;
    public final AppCompatImageView triangleLeft;
    public final LinearLayout stepInfo;

    public InfoAnimationTask(ProgressBar progressBar, ColorValue colorValue,
                             OffsetHolder offsetHolder, ColorValue colorValue2,
                             ReportFragment reportFragment,
                             AppCompatImageView appCompatImageView,
                             AppCompatImageView appCompatImageView2,
                             LinearLayout linearLayout) {
        this.progressBar = progressBar;
        this.infoHeight = colorValue;
        this.moveX = offsetHolder;
        this.infoWidth = colorValue2;
        this.reportFragment = reportFragment;
        this.triangleRight = appCompatImageView;
        this.triangleLeft = appCompatImageView2;
        this.stepInfo = linearLayout;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.progressBar;
        ColorValue colorValue = this.infoHeight;
        OffsetHolder offsetHolder = this.moveX;
        ColorValue colorValue2 = this.infoWidth;
        ReportFragment reportFragment = this.reportFragment;
        View view = this.triangleRight;
        View view2 = this.triangleLeft;
        View view3 = this.stepInfo;
        ReportFragment.Companion companion = ReportFragment.Companion;
        float top = progressBar.getHeight();
        float height = (float) progressBar.getHeight();
        // Progress is treated as a percent measured up from the bar's bottom. With height 400,
        // progress 25 and info height 40: infoY = 400 - 0.25*400 - 20 = 280.
        float infoY = top - progressBar.getProgress() / 100.0f * height - colorValue.value / 2;
        // Moves the offset past the bar's width, so by default the box sits to the right of the
        // bar.
        offsetHolder.value += (float) progressBar.getWidth();
        // Show the info box on the left of the bar when it would run past the screen edge.
        if (offsetHolder.value + ((float) colorValue2.value) > UiUtils.getFragmentScreenWidth(reportFragment)) {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            // Moves the box to the left of the bar. Example with a screen width of 480: offset 280
            // plus bar width 20 gives 300, and 300 + info width 200 exceeds 480, so the offset
            // becomes 300 - 200 - 20 = 80.
            offsetHolder.value = (offsetHolder.value - ((float) colorValue2.value)) - ((float) progressBar.getWidth());
        } else {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        }
        ViewPropertyAnimator animator = view3.animate();
        // A non-zero X translation is taken to mean the box was placed before. In that case it is
        // kept opaque and slides to the new position.
        if (view3.getTranslationX() != 0.0f) {
            view3.setAlpha(1.0f);
            animator.translationX(offsetHolder.value);
            animator.translationY(infoY);
            return;
        }
        // First placement: the box jumps straight to its target and only the fade-in is animated.
        view3.setTranslationX(offsetHolder.value);
        view3.setTranslationY(infoY);
        view3.animate().alpha(1.0f);
    }
}
