/*
 * Lists the five achievement kinds with the resources each needs for its medal artwork, title and
 * progress tips, and opens the matching detail screen. AchieveLevelInfo reads tip1StrResId and
 * tip2StrResId from a level's type to build its tip texts. Opening a detail screen goes through
 * startActivityWithLog, which logs a line and then starts the activity.
 */
package com.velteZa.lucky.model

import android.app.Activity
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import app.achieve2.AchieveDetailActivity
import app.achieve2.AchieveTotalStepActivity
import com.healthandfitness.android.luckysteps.R
import com.safedk.android.utils.Logger

/**
 * The declared ids run from 1 to 5 and are unique across entries.
 */
enum class AchieveType(@IntRange(from = 0) val id: Int,
                       @StringRes val nameResId: Int,
                       @DrawableRes val medalBgResId: Int,
                       @DrawableRes val medalFrameResId: Int,
                       @DrawableRes val medalInCompleteResId: Int,
                       @DrawableRes val medalIconResId: Int,
                       @ColorRes val medalIconTint: Int,
                       @StringRes val medalIconStrResId: Int,
                       @StringRes val tip1StrResId: Int,
                       @StringRes val tip2StrResId: Int
) {
    TOTAL_STEP(1, R.string.Level, // 累计达成
            R.drawable.svg_medal_grade_1, R.drawable.svg_medal_grade_2, R.drawable.svg_medal_grade_1, R.drawable.svg_icon_lightning, R.color.white, -1, R.string.reaching_level, R.string.steps_away
    ),
    DAY_STEP(2, R.string.Daily_Step, // 单日达成
             R.drawable.svg_medal_step_1, R.drawable.svg_medal_step_2, R.drawable.svg_medal_step_1, R.drawable.svg_icon_steps, R.color.white, -1, R.string.get_the_achievement, R.string.steps_away
    ),

    CONTINUOUS_DAY(3, R.string.ContinueDays, R.drawable.svg_medal_day_1, R.drawable.svg_medal_day_2, R.drawable.svg_medal_day_1, R.drawable.svg_icon_continuous, R.color.white, -1, R.string.continuous_exercise, R.string.days_left
    ),
    /**
     * This entry has -1 in the icon and tint slots and a real string in the icon-text slot, where
     * every other entry has -1.
     */
    ACTIVE_DAY(4, R.string.SumDays, R.drawable.svg_medal_days_1, R.drawable.svg_medal_days_2, R.drawable.svg_medal_days_1, -1, -1, R.string.sky, R.string.exercise_for_days, R.string.days_left
    ),

    TOTAL_DISTANCE(5, R.string.SumDistance, R.drawable.svg_medal_distance_1, R.drawable.svg_medal_distance_2, R.drawable.svg_medal_distance_1, R.drawable.svg_icon_distance, R.color.white, -1, R.string.kilometers_away, R.string.Kilometers_away1
    ),
; fun startAchieveDetail(activity: Activity, from: Int) {
        // Ids are distinct, so this test holds only for TOTAL_STEP, whose screen gets no type
        // extra; every other kind shares AchieveDetailActivity and passes itself as intent_type.
        if (id == TOTAL_STEP.id) {
            val intent = Intent(activity, AchieveTotalStepActivity::class.java)
            intent.putExtra("intent_key_from", from)
            startActivityWithLog(activity, intent)
        } else {
            val intent = Intent(activity, AchieveDetailActivity::class.java)
            intent.putExtra("intent_type", this)
            intent.putExtra("intent_key_from", from)
            startActivityWithLog(activity, intent)
        }
    }

    companion object {
        // 记录日志后启动页面
        @JvmStatic
        fun startActivityWithLog(activity: Activity, intent: Intent?) {
            // The log line is written before the null check, so it appears even when nothing is
            // started; a null intent returns quietly.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

}
