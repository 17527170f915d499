/*
 * Holds countdown state for a text view that starts hidden: a timer, the remaining milliseconds, a
 * weak text reference and a listener with tick and finish callbacks, all exposed as plain Java
 * fields. reset cancels the timer, hides the view and clears every field, and it runs on window
 * detach.
 */
package app.widget2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import countdown.CountDownTimerImpl
import java.lang.ref.WeakReference

class CountdownTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context,attrs) {

    @JvmField
    var timer: CountDownTimerImpl?=null
    @JvmField
    var leftTimeMs=0L
    @JvmField
    var textRef:WeakReference<TextView>?=null
    @JvmField
    var listener:CountdownListener?=null
    init {
        visibility=GONE
    }

    fun reset(){
        timer?.cancel()
        timer=null
        if(visibility== View.VISIBLE){
            visibility= View.GONE
        }
        leftTimeMs=0L
        textRef?.clear()
        textRef=null
        listener=null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }


    interface CountdownListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }
}
