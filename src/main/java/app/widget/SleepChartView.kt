/*
 * Draws an eight-hour sleep chart with a draggable time marker. setData stores the window start,
 * the sessions and the covered length in milliseconds, then requests layout; onMeasure takes the
 * view size and turns the sessions into pixel bars through buildItem, so bars change only after a
 * measure pass. onDraw paints the bars, then a rounded tag at touchPosition with a line below it
 * and the time inside, which onTouchEvent and updateTimeLabel keep in step with the finger.
 */
package app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.widget3.dpToPx
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.sleep.SleepWakingSession
import ui.insets.DateUtils

/**
 * 睡眠8小图表， 要求传入的睡眠起始结束时间必须包含在这8小时内
 */

class SleepChartView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Pixel sizes converted from dp once: tag width, header height, paddings, tag corner radius
     * and marker line width.
     */
    companion object {
        private val MARKER_WIDTH = 45f.dpToPx().toInt()
        private val HEADER_HEIGHT = 21f.dpToPx().toInt()
        private val PADDING_TOP = 7f.dpToPx().toInt()
        private val PADDING_BOTTOM = 11f.dpToPx().toInt()
        private val CORNER_RADIUS = 4f.dpToPx().toInt()

        private val LINE_WIDTH = 1f.dpToPx()
    }

    /**
     * One bar in view pixels. buildItem gives isSleep true to the gaps around and between
     * sessions, drawn full height in sleepingPaint, and false to the sessions, drawn in the lower
     * half in wakingPaint.
     */
    data class SleepChartItem(val isSleep: Boolean, val rect: RectF)

    init {
        background = null
    }

    private val fillPaint: Paint
    private val linePaint: Paint
    private val textPaint: TextPaint
    private val sleepingPaint: Paint
    private val wakingPaint: Paint

    init {
        val markerColor = ContextCompat.getColor(context, R.color.sleep_marker_bg)
        fillPaint = Paint().apply {
            isAntiAlias = true
            color = markerColor
            style = Paint.Style.FILL
        }
        linePaint = Paint().apply {
            isAntiAlias = true
            color = markerColor
            strokeWidth = LINE_WIDTH
        }

        val textColor = ContextCompat.getColor(context, R.color.white)
        textPaint = TextPaint(
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        ).apply {
            isAntiAlias = true
            color = textColor
            textSize = 12f.dpToPx()
        }

        val sleepColor = ContextCompat.getColor(context, R.color.sleep_sleeping)
        sleepingPaint = Paint().apply {
            isAntiAlias = true
            color = sleepColor
        }
        val wakingColor = ContextCompat.getColor(context, R.color.sleep_waking)
        wakingPaint = Paint().apply {
            isAntiAlias = true
            color = wakingColor
        }
    }

    /**
     * Bars rebuilt by onMeasure; null or empty makes onDraw draw nothing and onTouchEvent fall
     * back to the default handling.
     */
    var items: ArrayList<SleepChartItem>? = null
    var sessions: List<SleepWakingSession>? = null
    var startTime: Long? = 0L

    // 毫秒
    var duration: Long? = 0L

    /**
     * Filled from the measured size; innerHeight is the bar area left after the header and
     * paddings.
     */
    var chartWidth: Int = 0
    var chartHeight: Int = 0
    var innerHeight: Int = 0

    /**
     * Marker x in pixels from the left edge, kept between 0 and chartWidth by updateTimeLabel.
     */
    var touchPosition: Int = 0
    val path = Path()
    val barRect = RectF()
    val topLeftArc = RectF()
    val topRightArc = RectF()
    val bottomLeftArc = RectF()
    val bottomRightArc = RectF()
    var timeLabel = ""

    /**
     * Scales a time span linearly across the window: with an eight-hour window and chartWidth 800,
     * a span from 2 h to 4 h after windowStart gives left 200 and right 400. Only end is checked,
     * so start is not clamped to the window. Every bar reaches the bottom of the view; its top
     * sits below the header and both paddings.
     */
    private fun buildItem(
        isSleep: Boolean,
        start: Long,
        end: Long,
        windowStart: Long,
        windowEnd: Long
    ): SleepChartItem? {
        // 结束时间超出8小时窗口时忽略
        if (end > windowEnd) {
            return null
        }
        val windowLength = (windowEnd - windowStart).toFloat()
        val duration = (end - windowStart).toFloat()
        val ratio = duration / windowLength
        val left = ((start - windowStart).toFloat()) / windowLength * chartWidth
        val right = ratio * chartWidth
        // Gaps start at the top of the bar area and sessions halfway down, so sessions come out
        // half as tall.
        val yFrom = if (isSleep) 0f else innerHeight.toFloat() / 2
        val yTo = innerHeight.toFloat() + HEADER_HEIGHT + PADDING_TOP + PADDING_BOTTOM
        return SleepChartItem(isSleep, RectF(left, yFrom + HEADER_HEIGHT + PADDING_TOP + PADDING_BOTTOM, right, yTo))
    }

    // 毫秒
    fun setData(startTime: Long?, sessions: List<SleepWakingSession>?, duration: Long?) {
        this.startTime = startTime
        this.sessions = sessions
        this.duration = duration
        // Bars are rebuilt in onMeasure, which this layout request triggers; that pass also resets
        // the marker.
        requestLayout()
    }

    fun updateTimeLabel(rawX: Int, startTime: Long) {
        /*
         *  _____x____
         *  |        |
         *  |        |
         *  |        |
         *  |        |
         *  |____.___|
         *
         *  等比计算x在8小时中的关系
         */
        this.touchPosition = rawX.coerceIn(0, chartWidth)
        // Scales the marker position into an offset within the eight-hour window: at x 400 on a
        // chartWidth of 800 the offset is 4 h, so the label shows startTime plus 4 h in PATTEN_HF
        // format.
        val duration = (touchPosition.toFloat() / chartWidth * (8 * 60 * 60 * 1000L)).toLong()
        val time = startTime + duration
        timeLabel = DateUtils.formatMillis(time, DateUtils.PATTEN_HF)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Until onMeasure has built a bar, not even the marker is drawn.
        if (items.isNullOrEmpty()) {
            return
        }

        items?.forEach {
            canvas?.drawRect(it.rect, if (it.isSleep) sleepingPaint else wakingPaint)
        }


        // 上面pading代表视觉，拖动marker只能在chart内部拖动
        val markerTop = PADDING_TOP.toFloat()
        val markerBottom = (PADDING_TOP + HEADER_HEIGHT).toFloat()
        val xPadding = MARKER_WIDTH
        val touchX = touchPosition + xPadding
        // The tag starts at the touch and runs MARKER_WIDTH to the right unless that passes
        // chartWidth, where it is pinned to the edge; if MARKER_WIDTH is 135 px on a chartWidth of
        // 800, a touch at 300 gives 300 to 435, and a touch at 700 gives 665 to 800.
        val markerRight = if (touchX > chartWidth) chartWidth.toFloat() else touchX.toFloat()
        val markerLeft = markerRight - xPadding

        // 拖动边界
        barRect.set(markerLeft, markerTop, markerRight, markerBottom)
        // When the tag fits to the right of the touch its right corners are rounded, otherwise its
        // left ones.
        val isRightSideBar = touchPosition + xPadding <= chartWidth

        if (isRightSideBar) {
            val cornerDoubleSize = (CORNER_RADIUS * 2).toFloat()
            val right = barRect.right
            val top = barRect.top
            topRightArc.set(right - cornerDoubleSize, top, right, top + cornerDoubleSize)
            val bottom = barRect.bottom
            bottomRightArc.set(right - cornerDoubleSize, bottom - cornerDoubleSize, right, bottom)
        } else {
            val cornerDoubleSize = (CORNER_RADIUS * 2).toFloat()
            val left = barRect.left
            val top = barRect.top
            topLeftArc.set(left, top, left + cornerDoubleSize, top + cornerDoubleSize)
            val bottom = barRect.bottom
            bottomLeftArc.set(left, bottom - cornerDoubleSize, left + cornerDoubleSize, bottom)
        }

        path.reset()
        if (isRightSideBar) {
            // 绘制右侧圆角
            val cornerSize = CORNER_RADIUS.toFloat()
            // 左上角
            path.moveTo(barRect.left, barRect.top)
            // 右上角
            path.lineTo(barRect.right - cornerSize, barRect.top)
            // Each arcTo turns 90 degrees through one quarter of its corner square, joining one
            // straight edge to the next.
            path.arcTo(topRightArc, -90.0f, 90.0f)
            // 右下角
            path.lineTo(barRect.right, barRect.bottom - cornerSize)
            path.arcTo(bottomRightArc, 0.0f, 90.0f)
            // 左下角
            path.lineTo(barRect.left, barRect.bottom)
            // 左上角
            path.lineTo(barRect.left, barRect.top)
        } else {
            // 绘制左侧圆角
            val cornerSize = CORNER_RADIUS.toFloat()
            // 左上角
            path.moveTo(barRect.left + cornerSize, barRect.top)
            // 右上角
            path.lineTo(barRect.right, barRect.top)
            // 右下角
            path.lineTo(barRect.right, barRect.bottom)
            // 左下角
            path.lineTo(barRect.left + cornerSize, barRect.bottom)
            path.arcTo(bottomLeftArc, 90.0f, 90.0f)
            // 左上角
            path.lineTo(barRect.left, barRect.top + cornerSize)
            path.arcTo(topLeftArc, 180.0f, 90.0f)
        }

        // The clip path limits drawPaint to the tag shape; save and restore keep that clip off the
        // line and text drawn afterwards.
        canvas?.save()
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        canvas?.clipPath(path)
        canvas?.drawPaint(fillPaint)
        canvas?.restore()

        // 绘制marker下方线条
        val lineLeft = touchPosition + LINE_WIDTH
        val lineTop = (PADDING_TOP + HEADER_HEIGHT).toFloat()
        val lineRight = lineLeft
        val lineBottom = chartHeight.toFloat()
        canvas?.drawLine(lineLeft, lineTop, lineRight, lineBottom, linePaint)

        // 绘制marker中文本
        val textX = markerRight - xPadding +
                (xPadding.toFloat() - textPaint.measureText(timeLabel)) / 2
        // 更加视觉靠上
        val textY = (PADDING_TOP + HEADER_HEIGHT).toFloat() - 5f.dpToPx()
        // markerRight minus MARKER_WIDTH is the tag's left edge, so the text is centred in the
        // tag.
        canvas?.drawText(timeLabel, textX, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base measure runs first, so the view gets its size even with no data; the early
        // returns leave any bars from an earlier pass in place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 数据为空时不计算图表
        if (startTime == null || sessions.isNullOrEmpty() || duration == null) {
            return
        }

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        chartWidth = widthSize
        chartHeight = heightSize

        val innerHeight = chartHeight - HEADER_HEIGHT - PADDING_TOP - PADDING_BOTTOM
        this.innerHeight = innerHeight
        // Below 60 px of bar height no bars are built; chartWidth, chartHeight and innerHeight are
        // already updated.
        if (innerHeight < 60) {
            return
        }

        val padding = innerHeight / 2
        val startTime = startTime ?: return
        val duration = duration ?: return
        val sessions = sessions ?: return

        // Each measure pass moves the marker back to the left edge and its label to startTime.
        updateTimeLabel(0, startTime)


        val currentSessions = sessions
        items = ArrayList()
        val windowStart = startTime
        val windowEnd = startTime + 8 * 60 * 60 * 1000L

        // A single session gives at most three bars: a leading gap if it starts after the window
        // does, the session itself, and a trailing gap if it ends before startTime plus duration.
        if (currentSessions.size == 1) {
            val session = currentSessions[0]
            if (windowStart < session.startTime) {
                val item = buildItem(
                    true,
                    windowStart,
                    session.startTime,
                    windowStart,
                    windowEnd
                )
                item?.let { items?.add(it) }
            }

            // An endTime of zero or less is treated as still running and drawn up to startTime
            // plus duration.
            val sleepSessionEnd =
                if (session.endTime > 0) session.endTime else windowStart + duration
            val item = buildItem(
                false,
                session.startTime,
                sleepSessionEnd, windowStart, windowEnd
            )
            item?.let { items?.add(it) }

            val ending = windowStart + duration
            if (sleepSessionEnd < ending) {
                val item = buildItem(
                    true,
                    sleepSessionEnd,
                    ending,
                    windowStart,
                    windowEnd
                )
                item?.let { items?.add(it) }
            }
        } else {
            // Each pass handles the previous session and the gap to the current one; only the last
            // pass also draws the current session. With sessions A, B, C: pass 1 adds the leading
            // gap, A, and the gap from A to B; pass 2 adds B, the gap from B to C, C, and the
            // trailing gap.
            for (index in 1 until currentSessions.size) {
                val walkingSession = currentSessions[index - 1]
                val sleepingSession = currentSessions[index]

                // 之前的腾空部分，包含间隔部分
                if (index == 1) {
                    // 间隔
                    if (windowStart < walkingSession.startTime) {
                        val item = buildItem(
                            true,
                            windowStart,
                            walkingSession.startTime,
                            windowStart,
                            windowEnd
                        )
                        item?.let { items?.add(it) }
                    }
                }

                // waking
                val item = buildItem(
                    false,
                    walkingSession.startTime,
                    walkingSession.endTime,
                    windowStart,
                    windowEnd
                )
                item?.let { items?.add(it) }

                // 间隔部分
                if (walkingSession.endTime < sleepingSession.startTime) {
                    val item = buildItem(
                        true,
                        walkingSession.endTime,
                        sleepingSession.startTime,
                        windowStart,
                        windowEnd
                    )
                    item?.let { items?.add(it) }
                }

                // Only the last session gets the still-running fallback for its end; earlier
                // sessions use endTime as stored.
                if (index == currentSessions.size - 1) {
                    // waking
                    val sleepSessionEnd =
                        if (sleepingSession.endTime > 0) sleepingSession.endTime else windowStart + duration
                    val item = buildItem(
                        false,
                        sleepingSession.startTime,
                        sleepSessionEnd,
                        windowStart,
                        windowEnd
                    )
                    item?.let { items?.add(it) }

                    // 最后腾空部分
                    val ending = windowStart + duration
                    if (sleepSessionEnd < ending) {
                        val item = buildItem(
                            true,
                            sleepSessionEnd,
                            ending,
                            windowStart,
                            windowEnd
                        )
                        item?.let { items?.add(it) }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without bars or a start time the event goes to the default View handling.
        val vStartTime = startTime
        if (event == null || items.isNullOrEmpty() || vStartTime == null) {
            return super.onTouchEvent(event)
        }
        val action = event.action
        val rawX = event.x.toInt()

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            updateTimeLabel(rawX, vStartTime)
            postInvalidate()
        }
        // Returning true claims the gesture, so after ACTION_DOWN the view keeps receiving the
        // move events that follow; other actions are consumed without changes.
        return true
    }
}
