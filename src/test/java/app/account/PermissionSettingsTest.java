package app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.View;

import com.velteZa.lucky.databinding.ActivityPermissionSetBinding;
import com.velteZa.lucky.ui.dialog.PerGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.permission.guide.PermissionSettingsActivity;
import app.widget.PermissionItemView;

/** Permission management from the Me tab: the health row requests activity recognition, the battery row opens the system screen; both show granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsTest extends MeTabRun {
    @Test
    public void rowsAreGrantedThroughTheirGuides() throws Exception {
        View row = launchMe().getBinding().itemPermission.getBinding().getRoot();
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        click(row);
        PermissionSettingsActivity settings = open(PermissionSettingsActivity.class);
        ActivityPermissionSetBinding rows = (ActivityPermissionSetBinding) settings.getMViewBind();
        assertEquals(View.VISIBLE, rows.itemStep.getBinding().tvGo.getVisibility());

        go(settings, rows.itemStep);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        go(settings, rows.itemBattery);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(app).getNextStartedActivity().getAction());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        opened.pause().resume();
        assertEquals(View.VISIBLE, rows.itemStep.getBinding().ivComplete.getVisibility());
        assertEquals(View.VISIBLE, rows.itemBattery.getBinding().ivComplete.getVisibility());
    }

    /** Taps a row's button and its guide dialog's open button. */
    private static void go(PermissionSettingsActivity settings, PermissionItemView row) throws Exception {
        click(row.getBinding().tvGo);
        click(shown(settings, PerGuideDialog.class).getBinding().okText);
    }
}
