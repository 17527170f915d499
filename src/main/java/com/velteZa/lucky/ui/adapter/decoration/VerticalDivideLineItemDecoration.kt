/*
 * Reserves a gap of dividerHeight pixels above every item from firstDividerPosition onward, and
 * can add extra space above the first item and below the last item. getItemOffsets makes the
 * space; onDraw fills the matching rectangle with paint when paint is not null. Both methods use
 * the same position test, so each gap they reserve is the area they paint.
 */
package com.velteZa.lucky.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDivideLineItemDecoration constructor(
    private val context: Context,
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {
    // ItemDivider 距离item上边边距.
    private var topOffset: Int? = null

    // ItemDivider 距离item下边边距.
    private var bottomOffset: Int? = null

    // 第一个分割线 item所处的位置.
    private var firstDividerPosition = 1

    /**
     * Declared as a val set to null, so onDraw's null check returns before the loop.
     */
    private val paint: Paint? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // With a single item, lastItemPosition is 0 and the when takes the first branch, so
        // bottomOffset is not applied.
        val lastItemPosition: Int = state.itemCount - 1

        when (itemPosition) {
            0 -> {
                topOffset?.let {
                    outRect.top = it
                }
            }
            lastItemPosition -> {
                bottomOffset?.let {
                    outRect.bottom = it
                }
            }
        }

        // This runs after the when, so on a divider position it replaces any topOffset. With
        // firstDividerPosition 1, item 0 keeps topOffset and items 1 and later get dividerHeight.
        // NO_POSITION (-1) for a view being removed never passes this test.
        if (itemPosition >= firstDividerPosition) {
            outRect.top = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        paint?: return

        for (i: Int in 0 until parent.childCount) {
            val view: View = parent.getChildAt(i)

            val itemPosition: Int = parent.getChildAdapterPosition(view)

            if (itemPosition >= firstDividerPosition) {
                val left: Int = view.left + 0
                val right: Int = view.right + 0
                val bottom: Int = view.top
                // The rectangle covers the gap reserved above the view. For a view with top 200
                // and dividerHeight 2, it spans y 198 to 200.
                val top: Int = view.top - dividerHeight

                (paint)?.let {
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
            }
        }
    }
}
