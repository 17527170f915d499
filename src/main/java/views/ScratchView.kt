package views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A scratch card's cover. It lies over the card's result and draws an opaque cover layer (the
 * watermark picture, or plain silver); a finger drag erases the cover along its path. When a
 * scratch ends with at least FINISH_FRACTION of the cover erased, the rest is cleared, the card
 * is completed and the listener hears onScratchFinish; a scratch that ends short of that is
 * reported by onScratchCancel. Erasing only happens while the card can be played.
 */
class ScratchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface EraseStatusListener {
        fun onScratchStart()
        fun onScratchFinish()
        fun onScratchCancel()
    }

    /** True once the cover is scratched off; a new round sets it back and re-masks. */
    @JvmField
    var completed = false

    private var canPlay = false
    private var listener: EraseStatusListener? = null
    private var watermarkResId = 0
    private var mask: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var scratching = false

    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 32 * resources.displayMetrics.density
    }

    fun setEraseStatusListener(listener: EraseStatusListener?) {
        this.listener = listener
    }

    fun setCanPlay(canPlay: Boolean) {
        this.canPlay = canPlay
    }

    /** Draws the cover from this picture, stretched over the card. */
    fun setWatermark(resId: Int) {
        watermarkResId = resId
        if (width > 0 && height > 0) {
            initMask(width, height)
            invalidate()
        }
    }

    /** Builds a whole, unscratched cover of the given size. */
    fun initMask(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        mask?.recycle()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#FFC0C0C0"))
        if (watermarkResId != 0) {
            ContextCompat.getDrawable(context, watermarkResId)?.let {
                it.setBounds(0, 0, width, height)
                it.draw(canvas)
            }
        }
        mask = bitmap
        maskCanvas = canvas
        path.reset()
    }

    /** Starts a fresh round: the next touch begins a new scratch. */
    fun notifyReset() {
        scratching = false
        path.reset()
    }

    /** Frees the cover; the view draws nothing until it is masked again. */
    fun release() {
        mask?.recycle()
        mask = null
        maskCanvas = null
        listener = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!completed) initMask(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (completed) return
        mask?.takeUnless { it.isRecycled }?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (completed || mask == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scratching = true
                listener?.onScratchStart()
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> if (scratching && canPlay) {
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
                maskCanvas?.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scratching) {
                scratching = false
                if (canPlay) maskCanvas?.drawPath(path, erasePaint)
                if (canPlay && scratchedFraction() >= FINISH_FRACTION) {
                    completed = true
                    invalidate()
                    listener?.onScratchFinish()
                } else {
                    invalidate()
                    listener?.onScratchCancel()
                }
            }
        }
        return true
    }

    /** The share of the cover erased so far, 0 to 1, sampled on a grid. */
    private fun scratchedFraction(): Float {
        val bitmap = mask ?: return 0f
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 40)
        var total = 0
        var cleared = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
                x += step
            }
            y += step
        }
        return if (total == 0) 0f else cleared.toFloat() / total
    }

    private companion object {
        const val FINISH_FRACTION = 0.6f
    }
}
