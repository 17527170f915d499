package ui

import android.content.Intent
import android.view.View
import app.achieve2.AchieveActivity
import com.velteZa.lucky.model.CurAchieveLevelInfo
import com.velteZa.lucky.ui.fragment.home.ReportFragment

/** The report tab's achievement card: a tap on the level it shows opens the achievements page. */
class AchieveClickListener(val info: CurAchieveLevelInfo<*>, val fragment: ReportFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, AchieveActivity::class.java))
    }
}
