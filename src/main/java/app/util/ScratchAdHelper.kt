/*
 * Reports scratch-card analytics through the CallBack hooks, and getResult decides whether an ad
 * is hidden for recently joined users. The companion adds a reward-ad entry, which shows an
 * interstitial in Reward style when either ad kind is ready, and two collection-to-array copies.
 * The copies use the collection's size only as a first capacity and follow the iterator, trimming
 * or growing the array when the count differs.
 */
package app.util

import ad.reward.AdHelper
import ad.reward.ForwardingAdListener
import admodel.AdType
import analytics.AppAnalytics
import androidx.appcompat.app.AppCompatActivity
import app.callback.AdCallback
import callback.CallBack
import app.event2.ServerTimeInterceptor
import app.network.config.AppConfigHelper
import com.google.gson.b_2
import com.google.gson.internal.i_2
import java.util.Arrays
import java.util.Objects

class ScratchAdHelper : CallBack {

    companion object {
        /**
         * Shared zero-length result for empty collections, so every such call returns this same
         * instance.
         */
        @JvmField
        val emptyArray: Array<Any?> = arrayOfNulls(0)

        /**
         * 激励广告
         */
        @JvmStatic
        fun showRewardAd(
            adHelper: AdHelper,
            activity: AppCompatActivity,
            loid: String,
            fail: Runnable,
            adcb: AdCallback
        ) {
            when {
                // Either ready flag leads to showInterstitial with style AdType.Reward, and adcb
                // receives events through ForwardingAdListener.
                adHelper.isInterstitialReady() || adHelper.isRewardedReady() -> {
                    b_2.v("\u6fc0\u52b1\u5e7f\u544a:\u6ca1\u6709\u6fc0\u52b1\u4f7f\u7528\u63d2\u9875\u586b\u5145", "AdHelper")
                    adHelper.showInterstitial(activity, loid, ForwardingAdListener(adcb), style = AdType.Reward)
                }
                else -> {
                    // Neither ad is ready, so the caller's fail action runs instead.
                    fail.run()
                }
            }
        }

        /** Copies the collection's elements into a new array, growing it if the collection grows meanwhile. */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                // A nonzero size with an empty iterator means the collection emptied in the
                // meantime, so the shared empty array is returned.
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about half: ushr binds more loosely than arithmetic, so i=4
                            // gives 13>>>1=6, and ushr also keeps an overflowed product positive.
                            var newSize = i * 3 + 1 ushr 1
                            // Growth fails to exceed i only near the Int limit: i=2,000,000,000
                            // gives 852,516,352, so the size is capped at 2147483645, or
                            // OutOfMemoryError is thrown if i is already there.
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ended early, as when the collection shrank: a size of 5
                            // with 3 elements returns a copy of length 3.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            return emptyArray
        }

        /** Copies the collection's elements into [array] when it is large enough, else into a new array of its type. */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            Objects.requireNonNull(array)
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // A null after the last element marks the end, as Collection.toArray(T[])
                    // specifies.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // When the array is too small, reflection makes a new array of the same
                        // component type with exactly size slots.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = i * 3 + 1 ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's array can have spare room: an array of length 5
                            // holding 3 elements gets array[3] = null, and array[4] is left as it
                            // was.
                            if (result === array) {
                                array[i] = null
                                return array
                            }
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
                // The iterator was empty despite a nonzero size, so this is handled like an empty
                // collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }
    }

    override fun onStart() {
        AppAnalytics.logEvent2("Scratch_CoinsBonus_Ad_Click", false)
    }

    override fun getResult(): Any {
        var hide = false
        // A missing config, user or joinTime leaves hide false.
        AppConfigHelper.getAppConf()?.installDaysForSc?.let {
            val time = i_2.getUser()?.joinTime
            if (time != null) {
                val nowTime = ServerTimeInterceptor.currentServerTime()
                // joinTime is scaled by 1000 and installDaysForSc by a day in milliseconds, then
                // compared with server time: joinTime 1,000,000 and 2 days give 1,172,800,000, so
                // at 1,100,000,000 the result is 72,800,000 and the ad is hidden.
                val show60Time = (time * 1000 + it * 86400000L) - nowTime
                b_2.w("isFirstAdFree nowTime=${nowTime} , joinTime=${time} , day=${it} , result =${show60Time}")
                hide = show60Time > 0
            }
        }
        return hide
    }

    override fun onProgress(progress: Int) {
        // Codes 1 to 5 name the source screen, and any other value logs nothing.
        when (progress) {
            1 -> {
                AppAnalytics.logEventWithValue("Scratch_Show", "From", "Home")
            }
            2 -> {
                AppAnalytics.logEventWithValue("Scratch_Show", "From", "Earning")
            }
            3 -> {
                AppAnalytics.logEventWithValue("Scratch_Show", "From", "Push")
            }
            4 -> {
                AppAnalytics.logEventWithValue("Scratch_Show", "From", "Wall")
            }
            5 -> {
                AppAnalytics.logEventWithValue("Scratch_Show", "From", "Home_SmallBubbles")
            }
        }
    }

    override fun onComplete() {
        AppAnalytics.logEvent2("Scratch_CoinsBonus_Show", false)
    }

    override fun onError(errorCode: Int) {
        AppAnalytics.logEventWithValue("Scratch_Play_Click", "Times", errorCode.toString())
    }

}
