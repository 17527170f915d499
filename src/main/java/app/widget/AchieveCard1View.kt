/*
 * Fills a home-screen card for one achievement type from a CurAchieveLevelInfo: setup writes the
 * type's title, makes the whole card and its more view open that type's detail screen, shows the
 * completed level in a medium medal, and shows the current level's tip and progress.
 */
package app.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.loading.setDebouncedClickListener
import com.velteZa.lucky.databinding.LayoutAchieveMainCard1Binding
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelStatus
import com.velteZa.lucky.model.CurAchieveLevelInfo
import viewbinding.ViewBindingProperty

/**
 * 首页一级勋章
 */

class AchieveCard1View constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0) {

    val binding: LayoutAchieveMainCard1Binding by ViewBindingProperty(LayoutAchieveMainCard1Binding::class.java, this)

    init {
        background = null
    }

    fun <T : AchieveLevel> setup(levelInfo: CurAchieveLevelInfo<T>) {
        val achieveType = levelInfo.cur.level.achieveType
        binding.tvTitle.text = context.getString(achieveType.nameResId)
        binding.root.setDebouncedClickListener(500L) {
            val activity = context
            // Taps do nothing when the view was inflated with a context that is not an Activity,
            // because startAchieveDetail is given an Activity.
            if (activity is Activity) {
                achieveType.startAchieveDetail(activity, 1)
            }
        }
        binding.tvMore.setDebouncedClickListener(500L) {
            val activity = context
            if (activity is Activity) {
                achieveType.startAchieveDetail(activity, 1)
            }
        }

        binding.viewMedal.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_MIDDLE)
        binding.viewMedal.setLevel(levelInfo.complete)

        // The tip shows only while the current level is INCOMPLETE; any other status hides it with
        // GONE, so its space collapses.
        if (levelInfo.cur.status != AchieveLevelStatus.INCOMPLETE) {
            binding.tvTip.visibility = View.GONE
        } else {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = levelInfo.cur.tip1
        }
        binding.pgbarProgress.progress = levelInfo.cur.progress
    }
}
