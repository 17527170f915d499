/*
 * Draws a 0 to 100 progress value as four slanted blocks in a row, each standing for 25 points.
 * onMeasure places each block's corners from the measured size and splits the overall progress
 * into a per-block fill of 0, 100 or a partial share with two middle points. onDraw then clips to
 * each block's outline and floods it with color, bgColor, or both split at the middle points.
 * Setting progress requests a layout so the split is redone before the next draw, and nothing is
 * drawn until one measure pass has got past the size checks.
 */
package app.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat

import com.healthandfitness.android.luckysteps.R

import app.widget3.dpToPx

class ParallelogramProgressView(
    context: Context, attrs: AttributeSet?,
) : View(context, attrs, 0) {
    /**
     * Middle points are only set, and only read, when the block's progress lies strictly between 0
     * and 100.
     */
    data class Parallelogram(
        val leftTopPoint: PointF = PointF(),//左上角
        val leftBottomPoint: PointF = PointF(),//左下角
        val rightBottomPoint: PointF = PointF(),//右下角
        val rightTopPoint: PointF = PointF(),//右上角
        var progress: Float = 0f,
        val middleBottomPoint: PointF = PointF(),//中间底部(progress进度的点)
        val middleTopPoint: PointF = PointF(),//中间顶部(progress进度的点)
    )

    /**
     * Shared by every clip in onDraw and reset before each outline.
     */
    private val clipPath = Path()

    /**
     * Fill for the done part, while bgColor fills the rest; a change shows on the next draw.
     */
    var color: Int = ContextCompat.getColor(context, R.color.c5)
    var bgColor: Int = ContextCompat.getColor(context, R.color.i1_5)
    var progress: Float = 0f
        set(@FloatRange(from = 0.0, to = 100.0) value) {
            // Out-of-range input is clamped, e.g. 120 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            // requestLayout as well as invalidate, because block points and per-block progress
            // are computed in onMeasure.
            requestLayout()
            invalidate()
        }

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private val parallelograms = mutableListOf<Parallelogram>()

    /**
     * Set only once both size checks in onMeasure pass and never cleared, so a later measure that
     * returns early keeps the last points.
     */
    private var ready = false

    init {
        // 初始化4个平行四边形
        for (i in 0..3) {
            parallelograms.add(Parallelogram())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (ready.not()) {
            return
        }

        parallelograms.forEach { pg ->
            val progress = pg.progress
            // Exact compares hold because onMeasure assigns 0f and 100f directly; such a block is
            // one flat color.
            if (progress == 0f || pg.progress == 100f) {
                //满进度或无进度绘制方式
                canvas.save()
                clipPath.reset()
                clipPath.moveTo(pg.leftTopPoint.x, pg.leftTopPoint.y)
                clipPath.lineTo(pg.leftBottomPoint.x, pg.leftBottomPoint.y)
                clipPath.lineTo(pg.rightBottomPoint.x, pg.rightBottomPoint.y)
                clipPath.lineTo(pg.rightTopPoint.x, pg.rightTopPoint.y)
                canvas.clipPath(clipPath)
                if (progress == 0f) {
                    canvas.drawColor(bgColor)
                } else {
                    canvas.drawColor(color)
                }
                canvas.restore()
            } else {
                //前景色
                canvas.save()
                clipPath.reset()
                clipPath.moveTo(pg.leftTopPoint.x, pg.leftTopPoint.y)
                clipPath.lineTo(pg.leftBottomPoint.x, pg.leftBottomPoint.y)
                // The left part, from the left edge to the middle points, takes the fill color.
                clipPath.lineTo(pg.middleBottomPoint.x, pg.middleBottomPoint.y)
                clipPath.lineTo(pg.middleTopPoint.x, pg.middleTopPoint.y)
                canvas.clipPath(clipPath)
                canvas.drawColor(color)
                canvas.restore()

                //背景色
                canvas.save()
                clipPath.reset()
                clipPath.moveTo(pg.middleTopPoint.x, pg.middleTopPoint.y)
                clipPath.lineTo(pg.middleBottomPoint.x, pg.middleBottomPoint.y)
                clipPath.lineTo(pg.rightBottomPoint.x, pg.rightBottomPoint.y)
                clipPath.lineTo(pg.rightTopPoint.x, pg.rightTopPoint.y)
                canvas.clipPath(clipPath)
                canvas.drawColor(bgColor)
                canvas.restore()
            }
        }


    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Too small to lay out; points and ready stay as they were.
        if (viewWidth <= 100 || viewHeight <= 0) {
            return
        }

        val margin = 4f.dpToPx().toInt()
        // Three gaps sit between four blocks, with integer division: width 412 and margin 10 give
        // (412 - 30) / 4 = 95.
        val parallelogramWidth = (viewWidth - margin * 3) / 4

        // Each block must be wider than twice the height, e.g. height 40 needs a block width over
        // 80.
        if (parallelogramWidth <= viewHeight * 2) {
            return
        }

        // 计算每个平行四边形的点坐标
        for (i in 0..3) {

            val space = margin + parallelogramWidth
            val sidePadding = (i * space).toFloat()

            val parallelogram = parallelograms[i]

            // 左边向右偏移高度得到上边
            parallelogram.leftTopPoint.x = sidePadding + viewHeight
            parallelogram.leftTopPoint.y = 0f

            parallelogram.leftBottomPoint.x = sidePadding + 0f
            parallelogram.leftBottomPoint.y = viewHeight.toFloat()

            // 右边向左偏移高度得到下边
            parallelogram.rightBottomPoint.x = sidePadding + parallelogramWidth - viewHeight
            parallelogram.rightBottomPoint.y = viewHeight.toFloat()

            // 右侧上边
            parallelogram.rightTopPoint.x = sidePadding + parallelogramWidth
            parallelogram.rightTopPoint.y = 0f

            //平行四边形块以25f为一个块
            val pgEndProgress = (i + 1) * 25f
            val pgStartProgress = i * 25f

            // Only the block holding progress gets a partial fill. With progress 60, blocks 0 and
            // 1 get 100, block 2 is partial and block 3 gets 0; progress 100 fills all four.
            if (pgStartProgress <= progress && progress < pgEndProgress) {
                //填充时块的size
                val pgSize = 25f
                // Maps the share inside the block to 0..100, e.g. (60 - 50) * 100 / 25 = 40.
                val pgProgressPrecent = (progress - pgStartProgress) * 100f / pgSize
                parallelogram.progress = pgProgressPrecent

                //顶部多出来的长度
                val topSideLength = parallelogram.rightTopPoint.x - parallelogram.leftTopPoint.x
                //多出来的长度按进度算百分比
                val topSideLengthByProgress = topSideLength * pgProgressPrecent / 100f
                //计算进度时的点
                parallelogram.middleTopPoint.x = parallelogram.leftTopPoint.x + topSideLengthByProgress
                parallelogram.middleTopPoint.y = 0f

                //同理下边也一样
                //底部多出来的长度
                val bottomSideLength =
                    parallelogram.rightBottomPoint.x - parallelogram.leftBottomPoint.x
                //多出来的长度按进度算百分比
                val bottomSideLengthByProgress = bottomSideLength * pgProgressPrecent / 100f
                //计算进度时的点
                parallelogram.middleBottomPoint.x =
                    parallelogram.leftBottomPoint.x + bottomSideLengthByProgress
                parallelogram.middleBottomPoint.y = viewHeight.toFloat()

            } else if (progress < pgStartProgress) {
                parallelogram.progress = 0f
            } else {
                parallelogram.progress = 100f
            }
        }

        ready = true
    }
}
