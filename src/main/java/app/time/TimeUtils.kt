package app.time

/**
 * The device clock the push scheduler stamps and compares its times with.
 */
object TimeUtils {
    fun now(): Long = System.currentTimeMillis()
}
