/*
 * Shows a five-star rating prompt that back press and outside touches cannot cancel. It opens with
 * an intro sweep across all stars, then lets the user tap a star to pick a score. A tap runs
 * playAnim, which records the score and, in a coroutine, enlarges and colours the stars one after
 * another up to that star; OK stays disabled until a star has been tapped. OK hands the score to
 * onScoreSelected, and other dismissals report through onDismissListener, which is cleared first
 * so it fires at most once. isAnimating is shared by playAnim, resetStars and the star handlers so
 * that a new sweep cannot start over a running one.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import scope.AppScope
import app.loading.setDebouncedClickListener
import app.ui.listeners2.ColorFadeListener
import app.ui.listeners2.StarsUpdateListener
import app.util.ColorValue
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogScoreGuideBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideDialog(
    private val onScoreSelected: ((Int) -> Unit)?, var onDismissListener: ((DialogFragment) -> Unit)?
) : BaseVbDialogFragment<DialogScoreGuideBinding>() {
    /**
     * Set by playAnim to its index, so the intro sweep leaves it at 5, but OK stays disabled until
     * a star tap overwrites it.
     */
    var score = 0
    private var isAnimating = false
    /**
     * Built on first use from binding, so it must not be read before the view binding exists; the
     * order star1 to star5 is what lets playAnim treat index n as the first n stars.
     */
    private val starViews by lazy {
        ArrayList<ImageView>().apply {
            add(binding!!.ivStar1)
            add(binding!!.ivStar2)
            add(binding!!.ivStar3)
            add(binding!!.ivStar4)
            add(binding!!.ivStar5)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only the close and OK buttons can end the dialog.
        isCancelable = false
        binding?.apply {
            //init view
            tvTitle.text = getString(
                R.string.Rating_Title,
                getString(R.string.step_app_name)
            )
            tvOk.isEnabled = false

            // The listener is invoked here and then cleared, so the onDismiss triggered by
            // dismiss() does not invoke it a second time.
            ivClose.setDebouncedClickListener(TIME_DEBOUNCE){
                onDismissListener?.invoke(this@ScoreGuideDialog)
                this@ScoreGuideDialog.onDismissListener = null
                dismiss()
            }

            tvOk.setDebouncedClickListener(TIME_DEBOUNCE){
                // Cleared before dismiss so that choosing a score is not also reported as a
                // dismissal.
                this@ScoreGuideDialog.onDismissListener = null
                onScoreSelected?.invoke(score)
                dismiss()
            }

            ivStar1.setDebouncedClickListener(TIME_DEBOUNCE){
                if (isAnimating) return@setDebouncedClickListener
                playAnim(1, null)
                tvOk.isEnabled = true
                isAnimating = false
            }

            ivStar2.setDebouncedClickListener(TIME_DEBOUNCE){
                if (isAnimating) return@setDebouncedClickListener
                playAnim(2, null)
                tvOk.isEnabled = true
                isAnimating = false
            }

            ivStar3.setDebouncedClickListener(TIME_DEBOUNCE){
                if (isAnimating) return@setDebouncedClickListener
                playAnim(3, null)
                tvOk.isEnabled = true
                isAnimating = false
            }

            ivStar4.setDebouncedClickListener(TIME_DEBOUNCE){
                if (isAnimating) return@setDebouncedClickListener
                playAnim(4, null)
                tvOk.isEnabled = true
                isAnimating = false
            }

            ivStar5.setDebouncedClickListener(TIME_DEBOUNCE){
                if (isAnimating) return@setDebouncedClickListener
                playAnim(5, null)
                tvOk.isEnabled = true
                isAnimating = false
            }


            // Intro animation over all five stars, then back to grey
            playAnim(5, Runnable {
                // Ends the intro by greying the stars while keeping their scale; resetStars also
                // clears isAnimating so star taps are accepted again.
                resetStars(false)
            })
        }
    }

    /**
     * Returns at once while a sweep runs. Example: index 3 grows star 1, then shrinks star 1 while
     * growing star 2, then does the same for star 3; after star 3's 200 ms step updateIndex
     * reaches 3 and the loop stops, leaving stars 4 and 5 grey.
     */
    fun playAnim(index: Int, endRunnable: Runnable?) {
        if (isAnimating) {
            return
        }
        // Scale is reset too, so stars enlarged by an earlier sweep start again from normal size.
        resetStars(true)
        score = index
        var last: View? = null
        // Counts the stars handled so far and is compared with index to end the sweep.
        val updateIndex = ColorValue()
        val normalColor = ColorValue().apply {
            value = Color.parseColor("#E0E0E0")
        }
        val activeColor = ColorValue().apply {
            value = Color.parseColor("#F7CE3E")
        }
        isAnimating = true
        AppScope.launch {
            for (view in starViews) {
                updateIndex.value++
                withContext(Dispatchers.Main){
                    // Shrinks the previously highlighted star back to normal while the current one
                    // grows to 1.3x and fades from grey to yellow.
                    last?.animate()
                        ?.setDuration(ANIMATION_DURATION)
                        ?.scaleX(1f)
                        ?.scaleY(1f)
                        ?.setUpdateListener(StarsUpdateListener(view))
                    view.animate()
                        .setDuration(ANIMATION_DURATION)
                        .scaleX(1.3f)
                        .scaleY(1.3f)
                        .setUpdateListener(ColorFadeListener(normalColor, activeColor,view))
                    last = view
                }
                if (!isVisible) {
                    // Star taps wait for isAnimating to clear, so a run stopped here clears it.
                    isAnimating = false
                    return@launch
                }
                // Waits for the current star's animation before checking whether the target star
                // has been reached.
                delay(ANIMATION_DURATION)
                if (updateIndex.value >= index) {
                    endRunnable?.let {
                        // The extra step lets the last star finish before endRunnable runs on the
                        // main thread.
                        delay(ANIMATION_DURATION)
                        withContext(Dispatchers.Main){
                            it.run()
                        }
                    }
                    return@launch
                }
            }
            isAnimating = false
        }
    }

    fun resetStars(resetAnim: Boolean) {
        for (view in starViews) {
            view.setImageResource(R.drawable.svg_stars_grey)
            if (resetAnim) {
                view.setScaleX(1f)
                view.setScaleY(1f)
            }
        }
        isAnimating = false
    }

    /**
     * Reports dismissals that did not go through OK or close, since both of those clear the
     * listener first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(this@ScoreGuideDialog)
    }
    companion object {
        /**
         * Minimum gap in ms between accepted clicks; ANIMATION_DURATION is the ms per star, used
         * for both the animations and the delays.
         */
        private const val TIME_DEBOUNCE = 500L
        private const val ANIMATION_DURATION = 200L
    }
}
