/*
 * NestedScrollView that lets a listener keep a gesture from being grabbed for scrolling: on a down
 * event it passes the screen coordinates to the listener, and a true answer makes it decline to
 * intercept.
 */
package app.guide

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class InterceptScrollView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, 0) {

    var onActionInterceptListener: OnActionInterceptListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent):Boolean{
        when(ev.action) {
            MotionEvent.ACTION_DOWN->{
                // Raw coordinates are relative to the screen, not to this view.
                val rawX = ev.rawX
                val rawY = ev.rawY
                if (onActionInterceptListener?.shouldIntercept(rawX, rawY) == true) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    interface OnActionInterceptListener{
        fun shouldIntercept(x: Float ,y: Float): Boolean
    }
}
