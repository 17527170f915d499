package app.loading

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs [action] for a click only when more than [debounceInterval] ms have passed since the last
 * click it let through; [lastClickTime] holds that time.
 */
class DebounceClickListener(
    private val lastClickTime: Ref.LongRef,
    private val debounceInterval: Long,
    private val action: (v: View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.element > debounceInterval) {
            lastClickTime.element = now
            action(v)
        }
    }
}
