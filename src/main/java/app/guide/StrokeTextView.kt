/*
 * TextView that, once strokeWidth is set, draws its glyphs with a stroked paint, grows its
 * measured size by that width and shifts drawing by half of it so the outline fits inside.
 */
package app.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : AppCompatTextView(context, attrs, defStyle) {

    var strokeWidth: Float
        get() = paint.strokeWidth
        set(width) {
            // Shadow radius equals the width with color 0, which is fully transparent.
            setShadowLayer(width, 0f, 0f, 0)
            paint.strokeWidth = width
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
        }

    init {
        // Reads the paint's initial stroke width; the value is not used.
        paint.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        val canvas = canvas ?: return

        // With width 4, onMeasure adds 4 px on each axis and drawing shifts 2 px here, leaving 2
        // px on each side.
        val offset = paint.strokeWidth / 2f
        canvas.save()
        canvas.translate(offset, offset)

        super.onDraw(canvas)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            measuredWidth + paint.strokeWidth.toInt(),
            measuredHeight + paint.strokeWidth.toInt()
        )
    }

    constructor(context: Context) : this(context, null, 0)
}
