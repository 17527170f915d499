/*
 * Runnable that sets the splash screen's loading bar to a progress value captured at construction.
 * SplashTimerTask posts it to the root view so the bar is changed through the view's post queue
 * rather than on the timer thread.
 */
package app.launch;

import com.frame.mvvm.base.activity.BaseVmVbActivity;
import com.velteZa.lucky.databinding.ActivitySplashBinding;

import app.reward.activity.SplashActivity;

public final class ProgressUpdater implements Runnable {
    public final SplashActivity activity;
    public final int progress;

    public ProgressUpdater(SplashActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        BaseVmVbActivity activity = this.activity;
        int progress = this.progress;
        ((ActivitySplashBinding)activity.getViewBinding()).loadingProgress.setProgress(progress);
    }
}
