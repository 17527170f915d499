/*
 * Chooses a Random2 strategy by Android version. SdkVersion reads SDK_INT by reflection and yields
 * null on any failure or non-Int value. VersionSelector returns DefaultRandom only below API N,
 * otherwise ModernFactory.
 */
package app.version

import android.os.Build
import app.random.DefaultRandom
import app.random.Random2
import app.random.factory.ModernFactory
import util.exception.SuppressedExceptionStrategy

object SdkVersion {
    private val sdkInt: Int? = try {
        val versionClass = Class.forName("android.os.Build\$VERSION")
        val field = versionClass.getField("SDK_INT")
        val raw = field.get(null)
        (raw as? Int)
    } catch (error: Throwable) {
        null
    }
    fun getSdkInt(): Int? {
        return sdkInt?.takeIf { it > 0 }
    }
}

open class VersionSelector : SuppressedExceptionStrategy() {
    final override fun createStrategy(): Random2 {

        val sdkInt = SdkVersion.sdkInt

        // An unknown SDK level also picks ModernFactory.
        return if (sdkInt != null && sdkInt < Build.VERSION_CODES.N) {
            DefaultRandom()
        } else {
            ModernFactory()
        }
    }
}
