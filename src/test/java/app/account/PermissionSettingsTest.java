/*
 * Two cases drive PermissionSettingsActivity from the Me tab's permission row. The first case
 * grants each row through its guide dialog. For the health row it answers the permission request
 * by hand; for the battery row it checks the system intent and sets the power manager's state,
 * then pauses and resumes the screen before checking that both rows show granted. The second case
 * sets a Xiaomi build so the auto-start row leads to AutoLaunchGuideActivity. go and parts give
 * both cases the same row action and layout check.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.View;

import com.velteZa.lucky.databinding.ActivityAutoLauncherGuideXiaomiBinding;
import com.velteZa.lucky.databinding.ActivityPermissionSetBinding;
import com.velteZa.lucky.databinding.LayoutItemPermissionBinding;
import com.velteZa.lucky.ui.dialog.PerGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.permission.guide.AutoLaunchGuideActivity;
import app.permission.guide.PermissionSettingsActivity;
import app.widget.PermissionItemView;
import start.AppHost;

/** Permission management from the Me tab: its rows show whole, none over another; the health row requests activity recognition, the battery row opens the system screen; both show granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsTest extends MeTabRun {
    @Test
    public void rowsAreGrantedThroughTheirGuides() throws Exception {
        View row = launchMe().getBinding().itemPermission.getBinding().getRoot();
        // Denying the permission first makes the step row show its go button, which the next
        // assertion checks.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        click(row);
        PermissionSettingsActivity settings = open(PermissionSettingsActivity.class);
        ActivityPermissionSetBinding rows = (ActivityPermissionSetBinding) settings.getMViewBind();
        assertEquals(View.VISIBLE, rows.itemStep.getBinding().tvGo.getVisibility());
        // Each row's icon, name, description and button show whole, none over another.
        AppHost.assertShown(parts(rows.itemStep, rows.itemNotify, rows.itemBattery));

        go(settings, rows.itemStep);
        // Robolectric records the request instead of showing a system dialog. The test grants the
        // permission itself and calls onRequestPermissionsResult with the recorded request code.
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        go(settings, rows.itemBattery);
        // The battery guide starts the system screen for ignoring battery optimizations. Only its
        // action is checked, and the screen is never opened.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Marking the app as ignoring battery optimizations gives the state the row reads back on
        // return.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Pausing and resuming the built settings activity stands for the return from the system
        // screen, after which both rows must show their complete marks.
        opened.pause().resume();
        assertEquals(View.VISIBLE, rows.itemStep.getBinding().ivComplete.getVisibility());
        assertEquals(View.VISIBLE, rows.itemBattery.getBinding().ivComplete.getVisibility());
        // Idling lets the rows lay out again with their complete marks before the layout check is
        // repeated.
        ShadowLooper.idleMainLooper();
        AppHost.assertShown(parts(rows.itemStep, rows.itemNotify, rows.itemBattery));
    }

    /** On a Xiaomi phone the auto-start row opens the system screen, then its guide over it, which its Got it closes. */
    @Test
    public void autoStartOnXiaomiShowsItsGuide() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        click(launchMe().getBinding().itemPermission.getBinding().getRoot());
        PermissionSettingsActivity settings = open(PermissionSettingsActivity.class);
        go(settings, ((ActivityPermissionSetBinding) settings.getMViewBind()).itemAutoStart);
        Intent[] started = new Intent[1];
        // The guide may not be the next started intent, so nextStarted looks for it by class while
        // waitFor polls.
        waitFor(() -> (started[0] = AppHost.nextStarted(app, AutoLaunchGuideActivity.class)) != null);
        // Pausing the choreographer keeps the guide's looping animation from running forever,
        // since its frames then advance only with the clock.
        ShadowChoreographer.setPaused(true); // the guide's animation loops: its frames follow the clock
        AutoLaunchGuideActivity guide = Robolectric.buildActivity(AutoLaunchGuideActivity.class, started[0]).setup().get();
        // 100 ms of looper time lets the guide lay out before its views are checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ActivityAutoLauncherGuideXiaomiBinding shown = (ActivityAutoLauncherGuideXiaomiBinding) guide.getMViewBind();
        assertEquals("Set Step Counter to on", shown.titleText.getText().toString());
        AppHost.assertShown(shown.titleText, shown.lottieView, shown.okText);
        click(shown.okText);
        waitFor(guide::isFinishing);
        assertTrue(guide.isFinishing());
    }

    /** Each row's icon, name, description and its button or, once granted, its complete mark. */
    private static View[] parts(PermissionItemView... rows) {
        // Each row takes four slots, 4i to 4i+3, so three rows fill 12 views.
        View[] views = new View[rows.length * 4];
        for (int i = 0; i < rows.length; i++) {
            LayoutItemPermissionBinding row = rows[i].getBinding();
            views[4 * i] = row.ivIcon;
            views[4 * i + 1] = row.tvName;
            views[4 * i + 2] = row.tvDesc;
            // The last slot takes the button while it is visible and the complete mark otherwise.
            // This lets the same check run before and after granting.
            views[4 * i + 3] = row.tvGo.getVisibility() == View.VISIBLE ? row.tvGo : row.ivComplete;
        }
        return views;
    }

    /** Taps a row's button and its guide dialog's open button. */
    private static void go(PermissionSettingsActivity settings, PermissionItemView row) throws Exception {
        // The first tap on the row's button opens PerGuideDialog. Its OK text then runs the row's
        // action.
        click(row.getBinding().tvGo);
        click(shown(settings, PerGuideDialog.class).getBinding().okText);
    }
}
