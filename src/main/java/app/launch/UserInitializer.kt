/*
 * Sends the init request for the current login type and applies the outcome to the splash screen.
 * Success with data stores the auth response, runs the update-config check, records install-info
 * submission and init time in AppPrefs and MMKV, then reports an event. An error clears the
 * splash's serverSynced and firstLaunch flags and logs the message.
 */
package app.launch

import app.reward.activity.SplashActivity
import app.analytics.ReportEvent
import com.landator.network.center.entity.BaseResponse
import com.velteZa.lucky.network.entity.req.InitReq
import com.velteZa.lucky.network.entity.resp.AuthResp
import com.tencent.mmkv.MMKV
import app.network.config.ApiClient
import app.network.config.LuckyApiService
import app.permission.AppPrefs

class UserInitializer(private val activity: SplashActivity) {
    private class InitRequestSender {
        suspend operator fun invoke(apiService: LuckyApiService): BaseResponse<AuthResp> {
            return apiService.init(InitReq(com.google.gson.internal.i_2.getLoginType()))
        }
    }

    suspend operator fun invoke() {
        // requestData runs the lambda with the API service as receiver, which is passed to
        // InitRequestSender.
        val result = ApiClient.requestData { InitRequestSender()(this) }
        if (result.error == null) {
            val data = result.data
            // With no error and null data, neither branch runs and nothing changes.
            if (data != null) {
                com.google.gson.internal.i_2.updateAuthResp(data as AuthResp)
                activity.checkUpdateConfig(true)
                AppPrefs.submittedInstallInfo = true
                try {
                    // Uses the stored MMKV instance when set, else the default one; write errors
                    // are only printed.
                    val mmkv = com.google.gson.internal.c_2.g
                    (mmkv ?: MMKV.defaultMMKV()).encode("key_submitted_install_info1", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val lastInitTime = System.currentTimeMillis()
                AppPrefs.lastInitTime = lastInitTime
                try {
                    MMKV.defaultMMKV().encode("key_last_init_time", lastInitTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ReportEvent.report()
            }
        }
        val error = result.error
        if (error != null) {
            activity.serverSynced = false
            activity.firstLaunch = false
            error.message?.let { com.google.gson.b_2.v(it, "StepLog") }
        }
    }
}
