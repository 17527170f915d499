/*
 * Keeps a single float offset as the scroll state: drags change it directly, flings and settles
 * drive it through a Scroller that computeScroll copies back each frame, and onDraw lays rows out
 * relative to it. The picked index is offset divided by itemHeight, rounded and clamped. setData
 * and setSelected stop the Scroller before setting offset, so a running animation cannot overwrite
 * the new position.
 */
package picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.healthandfitness.android.luckysteps.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items. The middle row is the picked one (drawn larger and dark, between
 * two lines); dragging or flinging scrolls the list, which then settles on the nearest item.
 * currentResult is the picked item's text.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var items: List<String> = emptyList()
    private val density = resources.displayMetrics.density
    private val itemHeight = 40 * density
    private val visibleRows = 5
    private var offset = 0f // scroll position in px; item i is centred at offset == i * itemHeight
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val linePaint = Paint().apply {
        color = Color.parseColor("#FF27BC5A")
        strokeWidth = density
    }

    /** The picked item's text, or "" when the wheel is empty. */
    val currentResult: String
        get() = items.getOrNull(currentIndex()) ?: ""

    fun setData(data: List<String>) {
        // Copied, so later changes to the caller's list cannot shift the drawn rows.
        items = ArrayList(data)
        scroller.forceFinished(true)
        // Resets to the first item.
        offset = 0f
        requestLayout()
        invalidate()
    }

    /** Turns the wheel to the item with this text; an unknown text leaves it where it is. */
    fun setSelected(value: String) {
        val index = items.indexOf(value)
        if (index < 0) return
        scroller.forceFinished(true)
        offset = index * itemHeight
        invalidate()
    }

    /**
     * Example with 80 px rows: offset 130 gives 1.625, rounded to 2, then clamped to 0..size-1. An
     * empty list yields 0, which currentResult turns into "" through getOrNull.
     */
    private fun currentIndex(): Int =
        (offset / itemHeight).roundToInt().coerceIn(0, maxOf(0, items.size - 1))

    /**
     * The offset of the last item; 0 for an empty or one-item list.
     */
    private fun maxOffset() = maxOf(0, items.size - 1) * itemHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 80 dp wide and five rows tall plus padding; resolveSize lets an exact or
        // smaller parent spec win.
        val w = resolveSize((80 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize((itemHeight * visibleRows).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f
        // The two lines frame the middle row, one itemHeight tall around the vertical centre.
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
        // Only rows within half the visible count plus one of the centre are drawn: with offset at
        // item 4, i runs 1..7, cut at the list's end. For an empty list last becomes -1 and the
        // loop does not run.
        val first = ((offset / itemHeight) - visibleRows / 2 - 1).toInt().coerceAtLeast(0)
        val last = ((offset / itemHeight) + visibleRows / 2 + 1).toInt().coerceAtMost(items.size - 1)
        for (i in first..last) {
            // Item i sits i*itemHeight down the list, shifted up by offset and placed relative to
            // the centre.
            val y = centerY + i * itemHeight - offset
            val distance = abs(y - centerY) / itemHeight // 0 at the middle row
            // Text shrinks 3 dp per row of distance, from 20 dp at the centre to 14 dp at two rows
            // out and beyond.
            textPaint.textSize = (20 - 3 * distance.coerceAtMost(2f)) * density
            textPaint.color = if (distance < 0.5f) ContextCompat.getColor(context, R.color.t1) else Color.parseColor("#FF9E9E9E")
            // Centres the glyphs vertically on y, since drawText takes a baseline.
            val baseline = y - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(items[i], centerX, baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An empty wheel does not consume touches, so nothing can scroll it.
        if (items.isEmpty()) return false
        // One tracker serves a gesture: it is created on the first event and recycled on up or
        // cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up raises offset toward later items, clamped to the list's
                // ends; lastY 300 and y 260 add 40 px.
                offset = (offset + lastY - event.y).coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // Negated because offset grows while the finger moves up, which is a negative y
                // velocity.
                val velocity = -tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                // Faster than 300 dp per second counts as a fling; a slower release snaps to the
                // nearest item.
                if (abs(velocity) > 300 * density) {
                    scroller.fling(0, offset.toInt(), 0, velocity.toInt(), 0, 0, 0, maxOffset().toInt())
                    // The fling ends on the item nearest to where it would stop.
                    val target = (scroller.finalY / itemHeight).roundToInt() * itemHeight
                    // Example with 80 px rows: a finalY of 250 gives 3.125, so the fling ends at
                    // 240.
                    scroller.setFinalY(target.toInt().coerceIn(0, maxOffset().toInt()))
                } else {
                    settle()
                }
                invalidate()
            }
        }
        // Consumes every event of a non-empty wheel, so the later moves and the up of the gesture
        // arrive here.
        return true
    }

    private fun settle() {
        val target = currentIndex() * itemHeight
        // Animates for 200 ms to the nearest item's offset; the distance is truncated to whole
        // pixels.
        scroller.startScroll(0, offset.toInt(), 0, (target - offset).toInt(), 200)
    }

    /**
     * Runs during each redraw; while the scroller is active it copies its y into offset and asks
     * for another frame.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            // On the last step offset snaps to an exact multiple of itemHeight, removing the pixel
            // rounding left by the int scroller.
            if (scroller.isFinished) offset = currentIndex() * itemHeight
            invalidate()
        }
    }
}
