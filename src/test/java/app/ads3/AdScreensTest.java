package app.ads3;

import static app.ads3.RewardedAdTest.find;
import static app.ads3.RewardedAdTest.of;
import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import admodel.AdType;
import ads2.NativeAdActivity;
import app.actions.MainActivity;
import app.ads2.InterstitialManager;
import app.ads2.NativeAdCache;
import app.step.task.RewardLevel;
import app.step.task.StepTaskHelper;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentHealthyBinding;
import com.velteZa.lucky.ui.dialog.CommonTip2Dialog;
import com.velteZa.lucky.ui.fragment.home.HealthyFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;
import app.reward.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** Ads over the app's screens from its start: a native ad in the Healthy tab, the Step tab's interstitial, the open screen on re-entry. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest extends ServerTest {

    @Test
    public void interstitialNativeAndOpenScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        waitFor(() -> InterstitialManager.INSTANCE.isReady(null) && NativeAdCache.INSTANCE.getNativeAd() != null);

        // The Healthy tab renders the cached native ad in its banner container.
        tab(main, app.getString(R.string.healthy));
        FragmentHealthyBinding healthy = (FragmentHealthyBinding) ((HealthyFragment) of(main, HealthyFragment.class)).getBinding();
        ViewGroup container = healthy.viewBannerAd.rlAd;
        waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0) instanceof MaxNativeAdView);
        assertNotNull(find(container, "Ad"));

        // The full-screen native ad page shows its close button, its only way out, which closes it.
        NativeAdActivity.Launcher.launch(main, "Test", AdType.Mix, null);
        NativeAdActivity page = Robolectric.buildActivity(NativeAdActivity.class, AppHost.nextStarted(app, NativeAdActivity.class)).setup().get();
        AppHost.assertShown(page.getMViewBind().ivClose);
        assertNotNull(page.getMViewBind().ivClose.getDrawable());
        page.getMViewBind().ivClose.performClick();
        assertTrue(page.isFinishing());

        // No frames from here on: a dialog's spring would otherwise redraw without end under the paused looper.
        ShadowChoreographer.setPaused(true);
        // The Step tab's video bubble: the interstitial shows, closes, and the tab's thanks dialog follows.
        StepTaskHelper.INSTANCE.onTaskClick((StepFragment) of(main, StepFragment.class), RewardLevel.AD);
        waitFor(() -> of(main, CommonTip2Dialog.class) != null);
        assertTrue(logged(app, "Sum_InterstitialAd_Show", "Watch_AD"));
        assertFalse(main.isFinishing());

        // Re-entry through the launcher: the splash shows the open-screen ad, and its close opens the main screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) next = started;
        }
        assertNotNull(next);
        assertTrue(logged(app, "Sum_OpenScreen_Show", "OpenScreen"));
    }

    private static void tab(MainActivity main, String title) {
        View view = find(((ActivityMainBinding) main.getMViewBind()).bottomBar, title);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static boolean logged(Application app, String name, String location) {
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            if (event.name.equals(name) && location.equals(event.params.getString("Location"))) return true;
        }
        return false;
    }
}
