package app.ui.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a number field within [min, max]: an edit is refused when the text it would leave parses
 * to a number outside that range. Text that is not yet a number (empty, ".") is let through.
 */
class RangeInputFilter(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val value = result.toFloatOrNull() ?: return null
        return if (value < min || value > max) "" else null
    }
}
