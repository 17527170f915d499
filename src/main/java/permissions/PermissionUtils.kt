package permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {
    /** The permissions of [permissions] that are not granted yet. */
    @JvmStatic
    fun filterPermissions(permissions: Array<String>): List<String> =
        permissions.filterNot { PermissionRequester.isGranted(app.bootstrap.AppInitProvider.application, it) }

    /**
     * Once the prompt is no longer shown, [permissions] can only be granted on the app's page in
     * the system settings.
     */
    @JvmStatic
    fun buildRequestIntent(context: Context, permissions: List<String>): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
