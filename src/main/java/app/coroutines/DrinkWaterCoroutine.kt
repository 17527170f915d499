/*
 * Records a water intake, reloads water data, clears the notification's waterRedVisible flag and
 * sends the step service its default action.
 */
package app.coroutines

import app.bootstrap.AppInitProvider
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import app.notification.ResidentNotification
import stepservice.StepService
import ui.WaterBean

@JvmName("drinkWater")
suspend fun drinkWater(vm: StepViewModel, waterBean: WaterBean): Unit {
    vm.recordWaterIntake(waterBean)
    vm.loadWaterData()
    ResidentNotification.waterRedVisible = null
    StepService.StepServiceHelper.sendDefaultAction(AppInitProvider.app)
}
