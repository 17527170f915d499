package permissions

/**
 * Result of a PermissionRequester request.
 */
interface PermissionCallback {
    /** Some permission was refused; doNotAskAgain is true when the system will not ask again. */
    fun onDenied(doNotAskAgain: Boolean)

    /** Every requested permission is held. */
    fun onGranted(allGranted: Boolean)
}
