/*
 * Swaps an ImageView's image to svg_stars once the animation's fraction reaches 0.9. Every later
 * update sets the same resource again, and earlier updates change nothing.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.healthandfitness.android.luckysteps.R;

public final class StarsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;
    public StarsUpdateListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ImageView view = this.imageView;
        if ((double)animation.getAnimatedFraction() >= 0.9) {
            view.setImageResource(R.drawable.svg_stars);
        }

    }
}
