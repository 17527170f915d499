/*
 * Card view for sleep progress. showDuration turns a millisecond duration into a percentage of an
 * 8-hour full scale and an hours-minutes label. It then hands both to showProgress, which animates
 * the bar and sets the text through the lazily bound layout. The background is cleared at
 * construction.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velteZa.lucky.databinding.LayoutSleepMainCardBinding
import numeric.roundTo
import viewbinding.ViewBindingProperty

/**
 * 睡眠进度条的主要的卡片样式
 */
class SleepMainCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    var isInit = false
    var onEventListener: OnEventListener? = null
    val binding by ViewBindingProperty(LayoutSleepMainCardBinding::class.java, this)
    private var lastUpdateTime: Long = 0

    init {
        background = null
    }

    /**
     * progress 进度 0-100
     */
    fun showProgress(progress: Float, text: String?) {
        binding.proSleep.animateProgress(progress, false)
        binding.tvPro.text = text
    }


    /**
     * 睡眠的时长，毫秒
     */
    fun showDuration(duration: Long) {
        // Eight hours maps to 100. For 4 h = 14,400,000 ms, progress is 14,400,000 × 100 /
        // 28,800,000 = 50, hour is 4, min is 0, and the text is "04H00". Minutes below 10 get a
        // leading zero.
        val progress = (duration * 100f / (8f * 60 * 60 * 1000)).roundTo(1)
        val hour = duration / (1 * 60 * 60 * 1000)
        val min = (duration % (1 * 60 * 60 * 1000) / (60 * 1000))
        val text = "0${hour}H${(if (min < 10) "0${min}" else "$min")}"
        showProgress(progress, text)
    }

    interface OnEventListener {
        fun onCardClick()
        fun onRefresh()
        fun onDetailClick()
    }
}
