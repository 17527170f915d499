/*
 * Fills a home-screen card for one achievement type from exactly four levels: setup takes the
 * title and detail-screen clicks from the first level's type, then rebuilds one equal-width medal
 * cell per level, giving a progress bar and tip only to the first level still INCOMPLETE.
 */
package app.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.loading.setDebouncedClickListener
import app.util.toProgressValue
import com.velteZa.lucky.databinding.ItemAchieveMainCard2MedalBinding
import com.velteZa.lucky.databinding.LayoutAchieveMainCard2Binding
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus
import viewbinding.ViewBindingProperty

/**
 * 首页二级勋章
 */

class AchieveCard2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutAchieveMainCard2Binding by ViewBindingProperty(LayoutAchieveMainCard2Binding::class.java, this)

    init {
        background = null
    }

    fun <T : AchieveLevel> setup(levelInfoList: ArrayList<AchieveLevelInfo<T>>) {
        // Any list size other than four returns before touching the view, so the card keeps
        // whatever it showed before.
        if (levelInfoList.size != 4) {
            return
        }

        val achieveType = levelInfoList[0].level.achieveType

        binding.tvTitle.text = context.getString(achieveType.nameResId)

        binding.root.setDebouncedClickListener(500L) {
            (context as? Activity)?.let {
                achieveType.startAchieveDetail(it, 1)
            }
        }

        binding.tvMore.setDebouncedClickListener(500L) {
            (context as? Activity)?.let {
                achieveType.startAchieveDetail(it, 1)
            }
        }

        // setup can run again on the same view; clearing first stops old cells from stacking up
        // beside the new ones.
        if (binding.llyList.childCount > 0) {
            binding.llyList.removeAllViews()
        }

        var foundCurrent = false
        for (level in levelInfoList) {
            val cellBinding = ItemAchieveMainCard2MedalBinding.inflate(LayoutInflater.from(context), null, false)
            cellBinding.medalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_SMALLER)
            cellBinding.medalView.setLevel(level)
            // foundCurrent picks out the first INCOMPLETE level as the one in progress: if the
            // first two levels are not INCOMPLETE and the last two are, only the third cell shows
            // its bar and tip2.
            if (level.status == AchieveLevelStatus.INCOMPLETE && !foundCurrent) {
                foundCurrent = true
                cellBinding.progressBar.visibility = View.VISIBLE
                cellBinding.tipText.visibility = View.VISIBLE
                cellBinding.progressBar.progress = level.progress.toProgressValue()
                cellBinding.tipText.text = level.tip2
            } else {
                // INVISIBLE rather than GONE keeps the bar and tip space, so cells without
                // progress are laid out like the one with it.
                cellBinding.progressBar.visibility = View.INVISIBLE
                cellBinding.tipText.visibility = View.INVISIBLE
            }
            // Width 0 with weight 1 splits the row's width equally among the four cells.
            binding.llyList.addView(
                cellBinding.root,
                LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }
}
