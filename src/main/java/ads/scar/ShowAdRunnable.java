/*
 * Defers showing the owner's current query holder in the given activity until run is called.
 */
package ads.scar;

import android.app.Activity;

public final class ShowAdRunnable implements Runnable {

    public final ScarAdHandler owner;

    public final Activity activity;

    public ShowAdRunnable(ScarAdHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // queryInfo is read when run executes, not at construction, so it must be set by then.
        owner.queryInfo.show(activity);
    }
}
