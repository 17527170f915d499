package luckywheel

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean

/**
 * The lucky wheel: six segments, each labelled with its prize. Position p (1..6) is drawn so that
 * a rotation of (p - 1) * stepAngle brings it under the pointer at the top; playGameRoutine
 * animates "rotation" to the slot of the server's play result (indexToPos maps the result's
 * turntable index to its position), and setLuckyWheelResult hands the result to resultListener.
 */
class LuckyWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface ResultListener {
        fun onResult(coins: Int, isFromAd: Boolean)
    }

    /** Turntable index 0..5 of a play result -> position 1..6 on the wheel. */
    val indexToPos = intArrayOf(1, 2, 3, 4, 5, 6)
    val stepAngle = 360f / indexToPos.size

    /** Position the wheel last stopped at; 0 before the first spin. */
    var targetIndex = 0
    var currentAngle = 0f
    var delayMs = 0
    var spinAnimator: ObjectAnimator? = null
    var playBean: LuckyWheelPlayBean? = null
    var resultListener: ResultListener? = null

    /** Labels of the segments by turntable index. */
    var prizes: List<String> = List(indexToPos.size) { "" }
        set(value) {
            field = value
            invalidate()
        }

    private val colors = intArrayOf(Color.rgb(255, 193, 7), Color.rgb(255, 87, 34))
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(33, 33, 33)
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        if (radius <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        text.textSize = radius / 6f
        for (i in indexToPos.indices) {
            // Canvas angles run clockwise from 3 o'clock; position p is centred (p - 1) * stepAngle
            // counter-clockwise from 12 o'clock.
            val centre = -90f - (indexToPos[i] - 1) * stepAngle
            fill.color = colors[i % colors.size]
            canvas.drawArc(oval, centre - stepAngle / 2, stepAngle, true, fill)
            canvas.save()
            canvas.rotate(centre + 90f, cx, cy)
            canvas.drawText(prizes.getOrElse(i) { "" }, cx, cy - radius * 0.65f, text)
            canvas.restore()
        }
    }
}
