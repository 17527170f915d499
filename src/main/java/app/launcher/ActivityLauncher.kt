/*
 * Decides how to open an entry point. checkIntegrity asks ModelRequest for a label on a name, and
 * launchByType uses that flag with an AdPosition ordinal to start a game activity, show an ad or
 * open the scratch card screen. launchByType also records a launch mode from the entry source. The
 * companion holds shared instances, state markers, mutable flags and two helpers, one wrapping
 * nullable values and one buffering flows.
 */
package app.launcher

import android.app.Activity
import android.content.Intent
import ads.manager.AdFacade
import callbacks.EmptyResult as ValueHolder
import callbacks.EmptyResult as WrappedValue
import concurrency.Symbol as StateMarker
import app.coroutine.context.CoroutineContext
import app.reflect.ReflectionHelper
import app.stats.AdPosition
import app.utils.ModelRequest
import crash.guard.CrashReporter
import kotlinx.coroutines.channels.BufferOverflow as PushTracker
import kotlinx.coroutines.flow.Flow as BufferedChannel
import kotlinx.coroutines.flow.Flow as SourceChannel
import kotlinx.coroutines.flow.buffer
import scratch.card.ScratchCardActivity
import tiger.ui.activity.GarroZoActivity

class ActivityLauncher {

    /**
     * Returns false when a crash is already reported for this instance, when the label is null or
     * "none", or when anything throws; any other label gives true. The model receives one row of
     * 30 zero features.
     */
    fun checkIntegrity(name: String): Boolean {
        var integrity = true

        if (CrashReporter.isReported(this)) {
            return false
        }

        try {
            var str: String? = null
            if (!CrashReporter.isReported(this)) {
                try {
                    val features = FloatArray(30)

                    for (i in 0 until 30) {
                        features[i] = 0.0f
                    }

                    val labels = ModelRequest.execute(
                        ModelRequest.Feature.MTML_INTEGRITY_DETECT,
                        arrayOf(features),
                        arrayOf(name)
                    )
                    if (null != labels) {
                        str = labels[0]
                        if (null == str) {
                            str = "none"
                        }
                    } else {
                        str = "none"
                    }
                } catch (t: Throwable) {
                    CrashReporter.reportCrash(t, this)
                    str = "none"
                }
            }
            // If the inner reported check fails, str stays null, and the result is true because
            // null differs from "none".
            integrity = "none" != str
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, this)
            integrity = false
        }

        return integrity
    }

    fun launchByType(activity: Activity?, type: AdPosition, from: Int, integrity: Boolean) {
        // 按入口来源记录启动模式
        launchMode = when (from) {
            5 -> 4
            1 -> 3
            3 -> 1
            else -> 2
        }
        // Ordinals outside 0 to 2, or a null activity, launch nothing. For ordinal 1, integrity
        // true shows a rewarded ad and false shows an interstitial.
        when (type.ordinal) {
            0 -> activity?.let {
                if (integrity) {
                    GarroZoActivity.start(it, from, true)
                } else {
                    GarroZoActivity.start(it, from, false)
                }
            }
            1 -> activity?.let {
                if (integrity) {
                    AdFacade.instance.controller.showRewarded(it, from)
                } else {
                    AdFacade.instance.controller.showInterstitial(it, from)
                }
            }
            // integrity does not change this branch: both paths open ScratchCardActivity with from
            // under "intent_key_from".
            2 -> activity?.let {
                if (integrity) {
                    val intent = Intent(it, ScratchCardActivity::class.java)
                    intent.putExtra("intent_key_from", from)
                    it.startActivity(intent)
                } else {
                    val intent = Intent(it, ScratchCardActivity::class.java)
                    intent.putExtra("intent_key_from", from)
                    it.startActivity(intent)
                }
            }
        }
    }

    companion object {

        @JvmField
        val instance = ActivityLauncher()

        @JvmField
        val NONE_STATE: StateMarker = StateMarker("NONE")

        @JvmField
        val PENDING_STATE: StateMarker = StateMarker("PENDING")

        @JvmField
        val DEFAULT_INSTANCE: ActivityLauncher = ActivityLauncher()

        @JvmStatic
        fun wrapValue(holder: Any?): ValueHolder {
            return when {
                holder != null -> {
                    WrappedValue(holder)
                }
                else -> {
                    WrappedValue(ReflectionHelper.NULL_MARKER)
                }
            }
        }


        @JvmField
        var launchMode = 0

        @JvmField
        var enabled = false

        @JvmField
        var initialized = false

        /**
         * Returns the receiver unchanged for capacity 0, 1 or -2 combined with DROP_OLDEST; any
         * other combination goes through buffer. Example: capacity 64 with DROP_OLDEST gives
         * buffer(64, DROP_OLDEST).
         */
        @JvmStatic
        fun <T> BufferedChannel<T>.buffered(
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: PushTracker
        ): SourceChannel<T> {
            // 容量为 0、1 或 -2 且丢弃最旧值时直接返回自身
            if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == PushTracker.DROP_OLDEST) {
                return this
            }
            return buffer(capacity, onBufferOverflow)
        }
    }
}
