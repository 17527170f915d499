package countdown

import android.os.CountDownTimer
import app.widget2.CountdownTextView
import ui.insets.DateUtils

/**
 * A CountdownTextView's countdown: ticks once a second, keeps the time left, shows it as HH:mm:ss
 * and tells the view's listener; at the end the listener hears onFinish and the view is reset.
 */
class CountDownTimerImpl(millisInFuture: Long, private val view: CountdownTextView) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        view.leftTimeMs = millisUntilFinished
        view.textRef?.get()?.text = DateUtils.formatElapsed(millisUntilFinished / 1000L)
        view.listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        // The listener is read before reset() clears it.
        val listener = view.listener
        view.reset()
        listener?.onFinish()
    }
}
