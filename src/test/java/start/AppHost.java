package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velteZa.lucky.ui.fragment.home.StepFragment;

import org.robolectric.Robolectric;

import server.StubServer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What the Android host does at an app's start and Robolectric leaves to the first query: it
 * creates every content provider the manifest declares (AppInitProvider, utilcodex's provider).
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the server replacement on a free loopback port and points the app's base URL, policy page and network-time address at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("app.privacyUrl", "http://127.0.0.1:" + server.port() + "/privacy_policy.html");
        System.setProperty("app.timeUrl", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
            instance.attachInfo(app, provider);
            ShadowContentResolver.registerProviderInternal(provider.authority, instance);
        }
    }

    /** Each view is shown with a size, whole inside its window, and overlaps none of the others. */
    public static void assertShown(View... views) {
        Rect[] at = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            int[] xy = new int[2];
            views[i].getLocationInWindow(xy);
            at[i] = new Rect(xy[0], xy[1], xy[0] + views[i].getWidth(), xy[1] + views[i].getHeight());
            View window = views[i].getRootView();
            String name = name(views[i]) + " " + at[i];
            assertTrue(name, views[i].isShown() && !at[i].isEmpty() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(at[i]));
            for (int j = 0; j < i; j++) assertFalse(name + " over " + at[j], Rect.intersects(at[i], at[j]));
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /** The next activity the app started of the type, the ones before it passed over; null if none. */
    public static Intent nextStarted(Application app, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** The main screen's Step tab. */
    public static StepFragment stepTab(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StepFragment) return (StepFragment) fragment;
        }
        return null;
    }

    /** The activities launch opened that are not destroyed yet. */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** Closes the app as the system does: each activity launch opened is paused, stopped and destroyed. */
    public static void close() {
        for (ActivityController<? extends Activity> controller : open) controller.pause().stop().destroy();
        open.clear();
    }

    /**
     * Starts the app as the launcher does and follows the activities it starts for the given
     * seconds; returns the one in front. The splash's timer thread runs in real time, so real time
     * passes with the main looper's.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(Application app, int seconds) throws Exception {
        open.clear();
        startProviders(app);
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.POST_NOTIFICATIONS");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch, open);
        // On a loaded machine the splash can take longer: its time runs until the main screen opens.
        for (int i = 0; i < seconds * 2 || (current instanceof app.reward.activity.SplashActivity && i < seconds * 8); i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = open(next, open);
            // As the system does, a finished activity is stopped and destroyed.
            for (Iterator<ActivityController<? extends Activity>> it = open.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    it.remove();
                }
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, List<ActivityController<? extends Activity>> open) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("START: launching " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }
}
