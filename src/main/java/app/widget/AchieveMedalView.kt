/*
 * Draws one achievement medal: a tinted base image, a frame, either an icon image or an icon text,
 * a name label and an optional crown, sized by a LayoutType preset. Callers set crownVisible,
 * inCompleteGlobalAlpha and hasLightFunc, call setup for the sizes, then call setLevel for each
 * level they bind. setLevel picks images, tint and dimming from the level status, and starts or
 * stops a looping pulse held in lightAnimator. A press pauses the pulse and a release rebuilds it;
 * attaching to a window restarts it and detaching cancels it. Child views are dimmed by giving
 * them a software layer whose paint alpha is lowered.
 */
package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import viewbinding.ViewBindingProperty
import app.common.LevelClickCallback
import app.loading.setDebouncedClickListener
import app.widget3.dpToPx
import com.google.gson.internal.c_2
import com.velteZa.lucky.databinding.LayoutAchieveMedalBinding
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus
import com.velteZa.lucky.model.AchieveType

class AchieveMedalView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val binding: LayoutAchieveMedalBinding by ViewBindingProperty(LayoutAchieveMedalBinding::class.java, this)
    /**
     * Full-opacity layer paint, used by setEnable so a view that was dimmed draws normally again.
     */
    private val enabledPaint = Paint().apply { alpha = 255 }
    /**
     * Integer math gives alpha 102 of 255, about 40%. As a layer paint it fades the whole view
     * subtree as one image.
     */
    private val disabledPaint = Paint().apply { alpha = 255 * 2 / 5 }
    /**
     * Makes setup run only once, so a later call with a different LayoutType is ignored.
     */
    private var initialized = false

    /**
     * Medal and icon sizes are dp values converted by dpToPx. Text sizes go to TextView.textSize,
     * which reads them as sp. For example, LARGE gives a 154 dp medal, a 24 dp icon and 50 sp / 16
     * sp text.
     */
    enum class LayoutType(val medalSize: Int, val iconSize: Int, val titleTextSize: Int, val subTextSize: Int) {
        LAYOUT_TYPE_LARGE(154, 24, 50, 16),
        LAYOUT_TYPE_MIDDLE(108, 16, 37, 11),
        LAYOUT_TYPE_SMALL(90, 14, 29, 9),
        LAYOUT_TYPE_SMALLER(80, 12, 26, 8),
        LAYOUT_TYPE_SMALLEST(60, 9, 19, 6);
    }

    /**
     * For an incomplete level, true shows the normal background tinted with the level's bgColor
     * with base and frame dimmed. False shows medalInCompleteResId tinted with statusBgColor at
     * full opacity.
     */
    var inCompleteGlobalAlpha = false
    /**
     * Read inside setLevel, so it must be set before setLevel is called. When true, the name and
     * both icon views are hidden and ivCrown is shown.
     */
    var crownVisible = false
    /**
     * When false, setLightAnimation never pulses and leaves the view disabled.
     */
    var hasLightFunc = true

    fun setup(layoutType: LayoutType) {
        if (!initialized) {
            initialized = true
            // Assigning layoutParams back makes the view request a new layout, which editing the
            // params in place does not do.
            binding.ivMedalBase.layoutParams.apply {
                width = layoutType.medalSize.toFloat().dpToPx().toInt()
                height = layoutType.medalSize.toFloat().dpToPx().toInt()
            }.also { binding.ivMedalBase.layoutParams = it }
            binding.ivMedalFrame.layoutParams.apply {
                width = layoutType.medalSize.toFloat().dpToPx().toInt()
                height = layoutType.medalSize.toFloat().dpToPx().toInt()
            }.also { binding.ivMedalFrame.layoutParams = it }
            binding.ivMedalIcon.layoutParams.apply {
                width = layoutType.iconSize.toFloat().dpToPx().toInt()
                height = layoutType.iconSize.toFloat().dpToPx().toInt()
            }.also { binding.ivMedalIcon.layoutParams = it }
            binding.tvMedalName.textSize = layoutType.titleTextSize.toFloat()
            binding.tvMedalIcon.textSize = layoutType.subTextSize.toFloat()
        }
    }

    /**
     * Rebinds every part of the medal for one level. It also replaces the click listener, drops
     * any running pulse and resets scale and alpha before deciding whether to pulse again.
     */
    fun <T : AchieveLevel> setLevel(levelInfo: AchieveLevelInfo<T>) {
        // Only INCOMPLETE is dimmed; every other status is drawn as complete.
        val isInComplete = levelInfo.status == AchieveLevelStatus.INCOMPLETE
        val achieveType = levelInfo.level.achieveType
        binding.tvMedalName.text = levelInfo.level.name
        setMedalName(isInComplete)
        // 设置徽章或者皇冠图标
        if (crownVisible) {
            binding.ivMedalIcon.visibility = View.GONE
            binding.tvMedalIcon.visibility = View.GONE
        } else {
            // ACTIVE_DAY medals show text from medalIconStrResId in place of an image.
            if (achieveType === AchieveType.ACTIVE_DAY) {
                binding.ivMedalIcon.visibility = View.GONE
                binding.tvMedalIcon.visibility = View.VISIBLE
                binding.tvMedalIcon.text = context.getString(achieveType.medalIconStrResId)
            } else {
                binding.ivMedalIcon.setImageResource(achieveType.medalIconResId)
                binding.ivMedalIcon.visibility = View.VISIBLE
                binding.tvMedalIcon.visibility = View.GONE
            }
            if (isInComplete) {
                if (inCompleteGlobalAlpha) {
                    setDisable(binding.flyMedalIcon)
                } else {
                    setDisable(binding.flyMedalIcon)
                }
            } else {
                setEnable(binding.flyMedalIcon)
            }
        }
        // Both values are color resource ids resolved with ContextCompat.getColor: statusBgColor
        // comes from the level's bgColor and medalColor from levelInfo.statusBgColor.
        val statusBgColor = levelInfo.level.bgColor
        val medalColor = levelInfo.statusBgColor
        if (isInComplete) {
            if (inCompleteGlobalAlpha) {
                setDisable(binding.ivMedalBase)
                setDisable(binding.ivMedalFrame)
                binding.ivMedalBase.setImageResource(achieveType.medalBgResId) // 设置未完成默认bg
                // setColorFilter with a plain color uses SRC_ATOP, so the color replaces the
                // drawable's pixels but keeps its shape.
                binding.ivMedalBase.setColorFilter(ContextCompat.getColor(context, statusBgColor)) // bg染色
                binding.ivMedalFrame.setImageResource(achieveType.medalFrameResId) // frame边框不染色
            } else {
                setEnable(binding.ivMedalBase)
                setEnable(binding.ivMedalFrame)
                binding.ivMedalBase.setImageResource(achieveType.medalInCompleteResId) // 设置未完成默认bg
                binding.ivMedalBase.setColorFilter(ContextCompat.getColor(context, medalColor)) // bg染色
                binding.ivMedalFrame.setImageResource(achieveType.medalFrameResId) // frame边框不染色
            }
        } else {
            setEnable(binding.ivMedalBase)
            setEnable(binding.ivMedalFrame)
            binding.ivMedalBase.setImageResource(achieveType.medalBgResId)
            binding.ivMedalBase.setColorFilter(ContextCompat.getColor(context, statusBgColor)) // bg染色
            binding.ivMedalFrame.setImageResource(achieveType.medalFrameResId) // frame边框不染色
        }

        binding.ivCrown.visibility = if (crownVisible) VISIBLE else GONE
        // COMPLETE_NOT_LIGHT is the only status that turns on the pulse, and the same flag is
        // passed to the click callback.
        val isComplete = levelInfo.status == AchieveLevelStatus.COMPLETE_NOT_LIGHT
        // Clicks closer together than 500 ms are dropped.
        setDebouncedClickListener(500L, LevelClickCallback(this, isComplete, levelInfo))

        // Cancelling an ObjectAnimator leaves the properties at their mid-animation values, so
        // scale and alpha are put back to 1 by hand.
        lightAnimator?.cancel()
        lightAnimator = null
        scaleX = 1F
        scaleY = 1F
        alpha = 1F

        setLightAnimation(isComplete)
    }

    /**
     * The current pulse, or null when none has been built since the last setLevel. It is reused by
     * onAttachedToWindow.
     */
    var lightAnimator: AnimatorSet? = null

    /**
     * Also sets isEnabled, which setPressed checks, so only a medal that is pulsing shows press
     * feedback.
     */
    fun setLightAnimation(isComplete: Boolean) {
        lightAnimator?.cancel()
        if (hasLightFunc && isComplete) {
            isEnabled = true

            // With values 1.0 → 1.1 → 1.0 in REVERSE mode, each pass grows and shrinks back. Every
            // pass lasts 1600 ms because the set's duration overrides the child durations.
            val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 1.1f, 1.0f)
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleX.repeatMode = ValueAnimator.REVERSE

            val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
            scaleY.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatMode = ValueAnimator.REVERSE

            val alpha = android.animation.ObjectAnimator.ofFloat(this, View.ALPHA, 0.7f, 1f, 0.7f)
            alpha.repeatCount = ValueAnimator.INFINITE
            alpha.repeatMode = ValueAnimator.REVERSE

            val animator = AnimatorSet()
            animator.playTogether(scaleX, scaleY, alpha)
            animator.interpolator = LinearInterpolator()
            animator.duration = 800 * 2
            animator.start()

            lightAnimator = animator
        } else {
            isEnabled = false
        }
    }

    var press = false

    /**
     * Press feedback is given only while isEnabled is true, which is only after a pulse was
     * started.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        c_2.s("pressed=$pressed")
        if (isEnabled) {
            setTint(pressed)
        }
    }

    /**
     * A press cancels the pulse and shrinks the view to 0.95 over 150 ms. A release builds a fresh
     * pulse, but only when the press flag shows a press was recorded first.
     */
    private fun setTint(pressed: Boolean) {
        if (pressed) {
            lightAnimator?.cancel()
            this.press = true
            this.animate()
                .setDuration(150)
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setListener(ScaleAnimationListener())
                .start()
        } else {
            if (this.press) {
                this.press = false
                setLightAnimation(true)
            }
        }
    }

    class ScaleAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }


    /**
     * Starting an AnimatorSet again replays it from its first values, so a reattached medal
     * resumes pulsing from the beginning.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lightAnimator?.start()
    }

    /**
     * Stops the infinite pulse so it does not keep running while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lightAnimator?.cancel()
    }

    /**
     * Applies the same crown and dimming rules to the name label as setLevel applies to the icon.
     */
    private fun setMedalName(isInComplete: Boolean) {
        if (crownVisible) {
            binding.tvMedalName.visibility = GONE
        } else {
            binding.tvMedalName.visibility = VISIBLE
            if (isInComplete) {
                if (inCompleteGlobalAlpha) {
                    setDisable(binding.tvMedalName)
                } else {
                    setDisable(binding.tvMedalName)
                }
            } else {
                setEnable(binding.tvMedalName)
            }
        }
    }

    /**
     * LAYER_TYPE_SOFTWARE draws the view offscreen and composites it using this paint's alpha.
     */
    private fun setDisable(view: View) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, disabledPaint)
    }

    private fun setEnable(view: View) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, enabledPaint)
    }
}
