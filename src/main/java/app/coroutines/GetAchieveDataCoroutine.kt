/*
 * Chooses one of three achievement kinds for the report, advancing to the next kind on each new
 * session. It then computes that kind's current level info from the view model's repository and
 * posts it to achieveLiveData.
 */
package app.coroutines

import app.achieve.AchieveLevelRepository
import app.achieve.DayStepAchieve
import app.achieve.MoveDistanceAchieve
import app.bootstrap.AppInitProvider
import com.google.gson.internal.c_2
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveType
import com.velteZa.lucky.model.CurAchieveLevelInfo
import com.velteZa.lucky.ui.viewmodel.ReportViewModel
import app.invite.AchieveRepository
import app.event.SessionEvent

@JvmName("getAchieveData")
suspend fun getAchieveData(vm: ReportViewModel) {
    val repository: AchieveRepository = vm.achieveRepository
    /*每个新会话轮换一次展示的成就类型*/
    val lastSession: String? = c_2.f.l("key_achieve_report_last_show_session", false)
    var type: Int = c_2.f.h("key_achieve_report_last_show_type", -1, false)
    AppInitProvider.app
    val session: String = SessionEvent.loadSessionId().toString()
    // On a new session the type advances modulo 3, e.g. -1 becomes 0 and 2 wraps to 0; the session
    // and new type go back under the same keys.
    if (lastSession != session) {
        ++type
        type %= 3
        c_2.f.z("key_achieve_report_last_show_session", session, false)
        c_2.f.x("key_achieve_report_last_show_type", type, false)
    }
    // Keeps an out-of-range type from an unchanged session within 0..2, e.g. -1 becomes 0.
    type = type.coerceIn(0, 2)
    val selectedType: AchieveType = when (type) {
        0 -> AchieveType.DAY_STEP
        1 -> AchieveType.ACTIVE_DAY
        else -> AchieveType.TOTAL_DISTANCE
    }
    // ACTIVE_DAY is computed through AchieveLevelRepository, the other two kinds through their own
    // calculators over the same repository.
    var achieveLevelInfo: CurAchieveLevelInfo<out AchieveLevel> = when (selectedType) {
        AchieveType.DAY_STEP -> DayStepAchieve(repository).getAchieveCurLevelInfo()
        AchieveType.ACTIVE_DAY -> AchieveLevelRepository(repository).getAchieveCurLevelInfo()
        else -> MoveDistanceAchieve(repository).getAchieveCurLevelInfo()
    }
    vm.achieveLiveData.postValue(achieveLevelInfo)
}
