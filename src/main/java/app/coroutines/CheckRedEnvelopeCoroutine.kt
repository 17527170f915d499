/*
 * Decides whether the type-8 red-envelope reward is still available today and posts either its
 * extra coins or null to the view model's latestTimestamp.
 */
package app.coroutines

import app.bootstrap.AppInitProvider
import com.landator.network.center.entity.model.TypeConfig
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import app.goldcoin.GoldCoinCenter
import app.goldcoin.TodayTaskStateHelper
import app.task.RedEnvelopeTask
import java.util.concurrent.CopyOnWriteArrayList

@JvmName("checkRedEnvelope")
suspend fun checkRedEnvelope(vm: StepViewModel) {
    val config: TypeConfig? = GoldCoinCenter.findTypeConfig(8)
    if (config == null) {
        vm.latestTimestamp.postValue(null)
        return
    } else {
        val baseCoin: Int = config.baseCoin
        // A zero base coin, or both factors at zero, means the reward pays nothing, so it is
        // hidden.
        if (baseCoin == 0 || (config.adFactor == 0f && config.taskFactor == 0f)) {
            vm.latestTimestamp.postValue(null)
            return
        }
        val totalCount: Int = config.frequency
        val imp: CopyOnWriteArrayList<*>? = TodayTaskStateHelper.getFilteredRecords(8)
        // Missing records count as zero; e.g. frequency 3 with 3 records today reaches the limit
        // and posts null.
        if ((if (imp != null) imp.size else 0) >= totalCount) {
            vm.latestTimestamp.postValue(null)
            return
        } else {
            val task: RedEnvelopeTask = RedEnvelopeTask(AppInitProvider.app)
            task.loadConfig()
            vm.latestTimestamp.postValue(task.getExtraCoins())
        }
    }
}
