package sleep

import android.view.View
import app.widget.SleepMainCardView
import app.widget2.CountdownTextView

/** The punch button (IDLE_CAN_TASK): starts the night's sleep through the card's listener. */
class SleepPunchClick(private val card: SleepMainCardView) : (View) -> Unit {
    override fun invoke(v: View) {
        card.onEventListener?.onCardClick()
    }
}

/** The claim button (COMPLETE): takes the sleep reward through the card's listener. */
class SleepRewardClick(private val card: SleepMainCardView) : (View) -> Unit {
    override fun invoke(v: View) {
        card.onEventListener?.onCardClick()
    }
}

/** A tap on the running countdown opens the sleep details. */
class CountDownClick(private val card: SleepMainCardView) : (View) -> Unit {
    override fun invoke(v: View) {
        card.onEventListener?.onDetailClick()
    }
}

/** When the 8 h countdown ends, the card asks for a fresh sleep state. */
class SleepCountDownFinish(private val card: SleepMainCardView) : CountdownTextView.CountdownListener {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        card.onEventListener?.onRefresh()
    }
}
