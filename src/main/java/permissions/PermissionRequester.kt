package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system for runtime permissions from [activity]: a fragment without a view is added to
 * it, makes the request and hands the result to the callback.
 */
class PermissionRequester(private val activity: FragmentActivity?) {
    private val permissions = LinkedHashSet<String>()

    fun permission(permissions: Array<String>): PermissionRequester {
        this.permissions.addAll(permissions)
        return this
    }

    fun permission(groups: Array<Array<String>>): PermissionRequester {
        groups.forEach { permission(it) }
        return this
    }

    fun request(callback: PermissionCallback) {
        val activity = activity ?: return
        val denied = permissions.filterNot { isGranted(activity, it) }
        if (denied.isEmpty()) {
            callback.onGranted(true)
            return
        }
        val fragment = RequestFragment()
        fragment.callback = callback
        fragment.requested = denied.toTypedArray()
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var callback: PermissionCallback? = null
        var requested: Array<String> = emptyArray()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment restored without its callback has nobody to answer.
            if (callback == null) removeSelf() else requestPermissions(requested, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val cb = callback
            removeSelf()
            if (cb == null) return
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (permissions.isNotEmpty() && denied.isEmpty()) {
                cb.onGranted(true)
            } else {
                // A denied permission whose rationale is no longer offered will not be asked again.
                cb.onDenied(denied.any { !shouldShowRequestPermissionRationale(it) })
            }
        }

        private fun removeSelf() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "permissions.RequestFragment"
            const val REQUEST_CODE = 1024
        }
    }

    companion object {
        /** Activity recognition became a runtime permission in Android 10; before it, it is held. */
        @JvmStatic
        fun isGranted(context: Context?, permission: String): Boolean {
            if (context == null) return false
            if (permission == Manifest.permission.ACTIVITY_RECOGNITION && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
