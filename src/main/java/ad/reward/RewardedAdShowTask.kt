/*
 * When run, this makes the stored callback the manager's reward callback. It then shows the
 * current rewarded ad if the manager reports ready; otherwise it starts a preload for the current
 * id with the stored activity.
 */
package ad.reward

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.ads2.RewardedAdManager
import app.AppConfig

/**
 * 显示激励广告的任务，未就绪时预加载。
 *
 * @param activity 当前 Activity。
 * @param placeId 广告位 ID。
 * @param callback 激励广告回调。
 */
class RewardedAdShowTask private constructor() : Runnable {
	constructor(
		activity:AppCompatActivity,
		placeId:String,
		callback:RewardAdListener
	):this(){
		this.activity = activity
		this.placeId = placeId
		this.callback = callback
	}
	private var activity:AppCompatActivity? = null
	private var placeId:String? = null
	private var callback:RewardAdListener? = null
	override fun run() {
		// The public constructor always sets callback, so this !! can only fail on an instance
		// built through the private constructor.
		RewardedAdManager.rewardCallback = callback!!
		if (AppConfig.debug) {
			TextUtils.isEmpty("激励 show 1")
		}
		val rewardedAd = RewardedAdManager.rewardedAds[RewardedAdManager.getCurrentAdId()]
		if (!RewardedAdManager.isReady()) {
			RewardedAdManager.getCurrentAdId()?.let { RewardedAdManager.preload(activity!!, it) }
		} else {
			if (AppConfig.debug) {
				TextUtils.isEmpty("激励 show 2")
			}
			rewardedAd?.showAd()
		}
	}
}
