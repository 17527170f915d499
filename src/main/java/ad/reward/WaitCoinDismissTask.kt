/*
 * When run, this clears the helper's timeout task. It then launches onto the main thread, where it
 * builds a NoAdFallbackTask from the stored dialog, activity, helper, place id, callback, attempt
 * count and time holder, and runs that task at once.
 */
package ad.reward

import androidx.appcompat.app.AppCompatActivity
import app.listener.TransferListener
import app.loading.secondaryJson
import kotlin.jvm.internal.Ref.LongRef
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 清空计时器的任务，并在主线程启动后续流程。
 *
 * @param timer 倒计时类。
 * @param waitDialog 等待弹框对象。
 * @param activity 当前 Activity。
 * @param placeId 广告位 ID。
 * @param callback 广告回调。
 * @param attempt 加载计数。
 * @param timeHolder 时间标记。
 */
class WaitCoinDismissTask private constructor() : Runnable {
	constructor(timer: AdHelper, waitDialog: CommonWaitCoinDialog,
		activity: AppCompatActivity,
		placeId: String,
		callback: TransferListener?,
		attempt:Int,
		timeHolder:LongRef
	):this(){
		this.waitDialog = waitDialog
		this.activity = activity
		this.placeId = placeId
		this.callback = callback
		this.attempt = attempt
		this.timer = timer
		this.timeHolder = timeHolder
	}

	private var timer: AdHelper? = null
	/**
	 * These lateinit fields are assigned only by the public constructor; reading them on an
	 * instance from the private constructor throws.
	 */
	private lateinit var waitDialog: CommonWaitCoinDialog
	private lateinit var activity: AppCompatActivity
	private lateinit var placeId: String
	private var callback: TransferListener? = null
	private lateinit var timeHolder:LongRef
	private var attempt:Int = 0

	override fun run() {
		// The helper's reference is dropped synchronously, before any main-thread work is queued.
		timer?.timeoutTask = null
		// launch returns at once, so the fallback runs later on the main thread rather than inside
		// this run call.
		secondaryJson.launch(Dispatchers.Main) {
			NoAdFallbackTask(
				waitDialog,
				activity,
				timer!!,
				placeId,
				callback,
				attempt,
				timeHolder
			).run()
		}
	}
}
