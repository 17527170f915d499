/*
 * Adds a suppressed exception directly when the runtime supports it, and otherwise falls back to
 * the parent helper.
 */
package util.exception

import app.errors.SuppressedExceptionHelper

open class SuppressedExceptionStrategy : SuppressedExceptionHelper() {
    // Android SDK level read by reflection; null off Android or when not positive
    object SdkVersion {
        @JvmField
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // Null means not running on Android, so the JVM method is used; API 19 is the first
        // Android level with Throwable.addSuppressed.
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedSafely(cause, exception)
        }
    }

}
