/*
 * Animation update listener that copies each animated value of a ValueAnimator into the held
 * ProgressBar's progress.
 */
package ui;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public final class ProgressBarUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final ProgressBar progressBar;
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ProgressBar progressBar = this.progressBar;
        // The value is printed and parsed as an int, so an Integer 42 sets progress 42, while a
        // Float 42.0 makes parseInt throw NumberFormatException.
        progressBar.setProgress(Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
    }
    
    public ProgressBarUpdater(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
