/*
 * Shows a countdown that updates every second and stays hidden when idle. startCountdown resets
 * any earlier run, makes the view visible and starts a TickTimer. Each tick writes the formatted
 * remaining time into the bound text, and finish calls the listener, then reset. reset is the
 * shared teardown for both finish and window detach.
 */
package app.widget2

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.landator.databinding.LayoutCommonCountDownBinding
import java.lang.ref.WeakReference
import ui.insets.DateUtils

class CountdownLayout(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    val binding = LayoutCommonCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    var timer: TickTimer?=null
    var textRef:WeakReference<TextView>?=null
    var listener:FinishListener?=null
    init {
        visibility=GONE
    }

    fun reset(){
        timer?.cancel()
        timer=null
        if(visibility== View.VISIBLE){
            visibility= GONE
        }
        textRef?.clear()
        textRef=null
        listener=null
    }

    /**
     * Durations of zero or less are ignored, which leaves any running countdown untouched.
     */
    fun startCountdown(millisUntilFinished: Long, listener:FinishListener){
        if(millisUntilFinished>0L){
            reset()
            this.visibility=View.VISIBLE
            this.textRef=WeakReference(binding.timeText)
            this.listener=listener
            timer = TickTimer(millisUntilFinished, this).apply {
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    class TickTimer(millisUntilFinished: Long, private val layout: CountdownLayout) : CountDownTimer(millisUntilFinished, 1000L) {
        override fun onFinish() {
            layout.apply {
                // The listener runs before reset because reset nulls it, which would skip this
                // call.
                listener?.onFinish()
                reset()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            layout.textRef?.get()?.text = DateUtils.formatClock(millisUntilFinished)
        }
    }



    interface FinishListener {
        fun onFinish()
    }
}
