/*
 * A LinearLayout that starts hidden and shows a get-coins label. Clicks on its root are passed to
 * CountDownListener.onGetCoinsClick. resetCountDown returns it to this idle state and runs again
 * on detach.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import countdown.CountDownTask
import app.loading.setDebouncedClickListener
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.LayoutFloatRedEnvelopeCountDownBinding
import java.lang.ref.WeakReference

class CountDownRedEnvelopeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    @JvmField
    val binding = LayoutFloatRedEnvelopeCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Property initializers and init blocks run in source order, so binding already exists here.
     * The fields declared below get their null initializers after this block.
     */
    init {
        visibility = GONE
        resetCountDown()
    }

    @JvmField
    var countDownTimer: CountDownTask? = null
    @JvmField
    var countDownTextRef: WeakReference<TextView>? = null
    var mListener: CountDownListener? = null

    /**
     * Cancels and drops any timer, restores the label, enables it, and clears the weak text
     * reference.
     */
    fun resetCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        binding.tvTime.text = context.getString(R.string.Earning_Withdraw_GetCoins)
        binding.tvTime.isEnabled = true
        // Reads mListener at click time, so a listener assigned later is still called.
        binding.root.setDebouncedClickListener(500L) {
            mListener?.onGetCoinsClick()
        }
        countDownTextRef?.clear()
        countDownTextRef = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetCountDown()
    }

    interface CountDownListener {
        fun onCountDownEnd()
        fun onGetCoinsClick()
    }
}
