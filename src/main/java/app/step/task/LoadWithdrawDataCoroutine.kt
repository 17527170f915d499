/*
 * Loads withdraw data from the network and posts it to withdrawLiveData; a null result posts
 * nothing.
 */
package app.step.task

import com.velteZa.lucky.ui.viewmodel.SettingsViewModel
import app.invite.ExchangeRepository

suspend fun SettingsViewModel.getWithdrawData() {
    // 加载提现数据
    val data = ExchangeRepository().getWithdrawDataFromNet() ?: return

    withdrawLiveData.postValue(data)

}
