package androidx.core.graphics

/**
 * Names the entry a task or game was started from, for the "From" value of the analytics events.
 * The codes are the ones the scratch-card "From" log uses (app/util/ScratchAdHelper.onProgress).
 */
object a_2 {
    @JvmStatic
    fun a(source: Int): String = when (source) {
        1 -> "Home"
        2 -> "Earning"
        3 -> "Push"
        4 -> "Wall"
        5 -> "Home_SmallBubbles"
        else -> ""
    }
}
