/*
 * Draws a thin horizontal line across the view's vertical middle, inset by the left and right
 * padding.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin horizontal rule drawn across the middle of the view, 1 dp thick.
 */
class DividerLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.parseColor("#1F000000")
        // density is pixels per dp, so the stroke is one dp on any screen, e.g. 3 px at density 3.
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }
}
