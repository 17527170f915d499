/*
 * Inflates a new-user guide layout into this ConstraintLayout and exposes its children as
 * properties: a next button and, for each of four steps, a container, a frame target and an image
 * target, with a tip text for step three. Each property looks its view up by id on first read and
 * keeps that result, so reads must come after the inflate in init.
 */
package app.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.healthandfitness.android.luckysteps.R

import app.loading.setDebouncedClickListener

class BelreTroLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Lazy caches the first lookup, even a null one, so reading any of these before the inflate
     * below would keep a missing view for good.
     */
    val btnGuidNext by lazy { findViewById<Button>(R.id.btn_guid_next) }

    val step1ClView by lazy { findViewById<ConstraintLayout>(R.id.step1_cl_view) }
    val step1FlyTargetView by lazy { findViewById<FrameLayout>(R.id.step1_fly_target_view) }
    val step1IvTargetView by lazy { findViewById<AppCompatImageView>(R.id.step1_iv_target_view) }
    val step2ClView by lazy { findViewById<ConstraintLayout>(R.id.step2_cl_view) }
    val step2FlyTargetView by lazy { findViewById<FrameLayout>(R.id.step2_fly_target_view) }
    val step2IvTargetView by lazy { findViewById<AppCompatImageView>(R.id.step2_iv_target_view) }
    val step3ClView by lazy { findViewById<ConstraintLayout>(R.id.step3_cl_view) }
    val step3FlyTargetView by lazy { findViewById<FrameLayout>(R.id.step3_fly_target_view) }
    val step3TvTip by lazy { findViewById<AppCompatTextView>(R.id.step3_tv_tip) }
    val step3IvTargetView by lazy { findViewById<AppCompatImageView>(R.id.step3_iv_target_view) }
    val step4ClView by lazy { findViewById<ConstraintLayout>(R.id.step4_cl_view) }
    val step4FlyTargetView by lazy { findViewById<FrameLayout>(R.id.step4_fly_target_view) }
    val step4IvTargetView by lazy { findViewById<AppCompatImageView>(R.id.step4_iv_target_view) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_new_user_guid, this)
        // Runs after the inflate, so the button lookup finds the inflated view; the listener is
        // set with a 500L debounce interval.
        btnGuidNext?.setDebouncedClickListener(debounceInterval = 500L) {
        }
    }

}
