package app.errors

import app.random.Random2
import app.version.VersionSelector

/**
 * Builds the platform random that Random2.Default delegates to, chosen by SDK level.
 */
object PlatformRandomFactory {
    fun create(): Random2 = VersionSelector().createStrategy()
}
