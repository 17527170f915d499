package countdown

import android.os.CountDownTimer
import app.widget.CountDownRedEnvelopeView
import ui.insets.DateUtils

/**
 * The red envelope's countdown: ticks once a second into the envelope's countdown text (mm:ss);
 * at the end the envelope hears onCountDownEnd and returns to its "get coins" state.
 */
class CountDownTask(millisInFuture: Long, private val view: CountDownRedEnvelopeView) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        view.countDownTextRef?.get()?.text = DateUtils.formatClock(millisUntilFinished)
    }

    override fun onFinish() {
        view.mListener?.onCountDownEnd()
        view.resetCountDown()
    }
}
