package permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions through a headless fragment added to the activity and reports the
 * answer to a PermissionCallback.
 */
class PermissionRequester(private val activity: FragmentActivity?) {
    private var permissions: Array<String> = emptyArray()

    fun permission(permissions: Array<String>) {
        this.permissions = permissions
    }

    fun permission(groups: Array<Array<String>>) {
        permission(groups.flatten().toTypedArray())
    }

    fun request(callback: PermissionCallback) {
        val host = activity ?: return
        if (permissions.all { isGranted(host, it) }) {
            callback.onGranted(true)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        host.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: PermissionCallback? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.filterValues { !it }.keys
            val callback = callback
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (denied.isEmpty()) {
                callback?.onGranted(true)
            } else {
                callback?.onDenied(denied.any { !shouldShowRequestPermissionRationale(it) })
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after a process death the callback is gone, so the fragment just leaves.
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher.launch(permissions)
            }
        }
    }

    companion object {
        private const val TAG = "permissions.PermissionRequester"

        @JvmStatic
        fun isGranted(context: Context?, permission: String): Boolean =
            context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
