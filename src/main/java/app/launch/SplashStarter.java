/*
 * Runnable that starts the splash activity's loading progress. It passes the captured urlReady
 * flag and a new AdReadyListener bound to the same activity.
 */
package app.launch;

import app.reward.activity.SplashActivity;

public final class SplashStarter implements Runnable {
    public final SplashActivity activity;
    public final boolean urlReady;

    public SplashStarter(SplashActivity activity, boolean urlReady) {
        this.activity = activity;
        this.urlReady = urlReady;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        boolean urlReady = this.urlReady;
        activity.startLoadingProgress(urlReady, new AdReadyListener(activity));
    }
}
