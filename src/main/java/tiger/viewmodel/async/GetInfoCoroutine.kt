/*
 * Suspend extension that builds the reel pictures only while none are set.
 */
package tiger.viewmodel.async

import android.content.Context
import com.velteZa.minigame.tiger.model.PlayProp
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 获取老虎机的信息：滚轮图片（首次）、剩余次数、冷却时间和下一局。
 */
suspend fun GarroZoViewModel.getInfo(context: Context) {
    if (reelBitmaps.value == null) {
        // One bitmap per PlayProp, in enum order.
        reelBitmaps.postValue(CopyOnWriteArrayList(PlayProp.values().map { it.getBitmap(context) }))
    }
    // Runs on every call.
    overGame(false)
}
