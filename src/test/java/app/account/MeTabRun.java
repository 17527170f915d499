/*
 * This is the base class for the account tests. launchMe starts the app through AppHost and waits
 * for the Me tab, and the other helpers share its static app, main and opened fields. Robolectric
 * does not run started activities by itself, so open builds the last-started one from its intent.
 * click and waitFor move the main looper forward in time. The statics are set on each launch, so a
 * case calls launchMe before the other helpers.
 */
package app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velteZa.lucky.ui.fragment.home.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.actions.MainActivity;
import start.AppHost;
import start.ServerTest;

/** Starts the app against the server replacement; drives the Me tab and what it opens. */
public abstract class MeTabRun extends ServerTest {
    static Application app;
    static MainActivity main;
    /**
     * This holds the controller of the activity open built last, so a case can drive that
     * activity's lifecycle, for example with pause and resume.
     */
    static ActivityController<? extends Activity> opened;

    static MeFragment launchMe() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = (MainActivity) AppHost.launch(app, 8);
        return shown(main, MeFragment.class);
    }

    /** Opens the activity the app started last. */
    static <T extends Activity> T open(Class<T> type) {
        ShadowLooper.idleMainLooper();
        // setup takes the activity through create, start and resume, so the returned activity is
        // ready for taps.
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
        opened = controller;
        return controller.get();
    }

    /** Waits for a fragment (a dialog) of the type to show. */
    @SuppressWarnings("unchecked")
    public static <T> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " not shown");
        return (T) found[0];
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // The loop runs up to 40 rounds of a 500 ms sleep plus 500 ms of looper time, about 20 s.
        // It returns without failing on timeout, leaving the caller's assertion to fail.
        for (int i = 0; i < 40 && !done.call(); i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The click goes to the first clickable ancestor. The looper is then idled 600 ms so the
     * listener's posted work runs.
     */
    static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /**
     * A depth-first search returns the first TextView whose text equals the string, or null when
     * none matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
