/*
 * Asks the logout repository for version info and, when a result arrives, stamps the check time
 * and publishes it.
 */
package app.coroutines

import com.velteZa.lucky.ui.viewmodel.SettingsViewModel
import app.permission.AppPrefs

/**
 * 检查版本更新
 */
@JvmName("checkUpdate")
suspend fun checkUpdate(vm: SettingsViewModel) {
    val result = vm.logoutRepository.checkVersion()
    if (result != null) {
        AppPrefs.setLastMainCheckVersion(System.currentTimeMillis())
        vm.checkVersionLiveData.postValue(result)
    }
}
