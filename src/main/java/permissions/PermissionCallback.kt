package permissions

/** The outcome of a [PermissionRequester.request]. */
interface PermissionCallback {
    /** [doNotAskAgain]: the system will no longer show the prompt for a denied permission. */
    fun onDenied(doNotAskAgain: Boolean)

    fun onGranted(allGranted: Boolean)
}
