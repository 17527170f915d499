/*
 * Handles a new step length from the dialog: it is kept in AppPrefs and in MMKV, a
 * StepLengthChangedEvent is posted under its class name, and the activity redraws.
 */
package app.account

import app.event.StepLengthChangedEvent
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV

class StepLengthChangeListener(
    val activity: UserInfoActivity
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // 步长只存本地，不上传服务器
        AppPrefs.userStepLength = value
        // 手动保存到MMKV
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_user_step_len", value)
        } catch (e: Exception) {
            // An MMKV failure is only printed; the event and the refresh still happen.
            e.printStackTrace()
        }
        // 发送步长变化事件
        val event = StepLengthChangedEvent()
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(StepLengthChangedEvent::class.java.name, event)
        activity.refreshDisplayValues()
    }
}
