/*
 * Switch listener that applies a dark-mode choice across the app. It stores the flag in a static
 * field and under a dark-mode key, reports the UI mode to analytics, sets AppCompat's default
 * night mode, and recreates each started activity that is still alive.
 */
package app.ui;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import analytics.AppAnalytics;
import app.activity.ActivityTracker;
import app.permission.AppPrefs;

import com.velteZa.lucky.ui.fragment.home.MeFragment;

import java.util.LinkedList;

public final class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    public static final NightModeListener INSTANCE = new NightModeListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = MeFragment.INITIAL_TAB;
        AppPrefs prefs = AppPrefs.INSTANCE;
        AppPrefs.darkModeEnabled = isChecked;
        com.google.gson.internal.c_2.f.v("key_dark_mode_enabled", isChecked, true);
        AppAnalytics.instance.reportUiMode(true);
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so the theme follows the switch and not the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(isChecked ? 2 : 1);
        // Recreate every live activity so the new theme takes effect.
        for (Activity activity : new LinkedList<>(ActivityTracker.INSTANCE.getStartedActivities())) {
            // Activities that are already finishing or destroyed are skipped. The loop walks a
            // LinkedList copy, so later changes to the tracked list do not affect it.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.recreate();
            }
        }
    }
}
