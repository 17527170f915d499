/*
 * Fades the tint of an ImageView's drawable from one ARGB color to another as a ValueAnimator
 * advances, then swaps in the svg_stars image once the animated fraction reaches 0.9. Each update
 * recomputes the color from the current fraction alone, so skipped frames leave no drift.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.healthandfitness.android.luckysteps.R;

import app.util.ColorValue;

public final class ColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorValue fromColor;
    public final ColorValue toColor;
    public final ImageView imageView;
    public ColorFadeListener(ColorValue fromColor, ColorValue toColor, ImageView imageView) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.imageView = imageView;

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int from = this.fromColor.value;
        int to = this.toColor.value;
        ImageView view = this.imageView;
        float fraction = valueAnimator.getAnimatedFraction();
        // Interpolate each ARGB channel separately
        int startA = from >> 24 & 255;
        int startR = from >> 16 & 255;
        int startG = from >> 8 & 255;
        int startB = from & 255;
        int endA = to >> 24 & 255;
        int endR = to >> 16 & 255;
        int endG = to >> 8 & 255;
        int endB = to & 255;
        // Each channel is start + (end - start) * fraction, truncated toward zero, then shifted
        // back into its byte. Example: alpha 0 to 255 at fraction 0.5 gives 0 + (int)127.5 = 127.
        int newColor = (startA + (int)((float)(endA - startA) * fraction) << 24) | (startR + (int)((float)(endR - startR) * fraction) << 16) | (startG + (int)((float)(endG - startG) * fraction) << 8) | startB + (int)((float)(endB - startB) * fraction);
        if (view != null) {
            try {
                Drawable drawable = view.getDrawable();
                if (drawable != null) {
                    // mutate keeps the tint from spreading to other users of the same drawable
                    // state, and wrapping lets DrawableCompat tint on older platforms.
                    Drawable tinted = DrawableCompat.wrap(drawable.mutate());
                    DrawableCompat.setTint(tinted, newColor);
                    view.setImageDrawable(tinted);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every update at or past 0.9 sets the resource again, and the tint code above then works
        // on that fresh drawable.
        if ((double)valueAnimator.getAnimatedFraction() >= 0.9) {
            this.imageView.setImageResource(R.drawable.svg_stars);
        }

    }
}
