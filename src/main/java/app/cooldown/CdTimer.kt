/*
 * Rate-limits an action inside a time window. triggerCd stores a window start and a trigger count
 * under the caller's two keys. getCdTime reads them back with the same keys, and addCdTime moves a
 * stored start later. getCdTime and triggerCd do nothing unless interval and cdTime are both
 * positive.
 */
package app.cooldown

import app.stats.AppStats
import com.google.gson.internal.c_2

abstract class CdTimer(@JvmField val tag: String) {

    /**
     * Returns the remaining wait only while the window is open and at least interval triggers are
     * recorded, otherwise null. Example: cdTime 30, interval 3, elapsed 12000 and count 3 returns
     * 30000 minus 12000, which is 18000; with count 2 it returns null.
     */
    fun getCdTime(
        interval: Int,
        cdTime: Int,
        cdTimeKey: String,
        cdClickCountKey: String
    ): Long? {
        c_2.r("getCdTime interval=$interval, cdTime=$cdTime", tag)

        // 从缓存中获取距离下次触发的CD时间，优先使用获取时间CD判定，没达到就不执行
        if (interval > 0 && cdTime > 0) {
            val cacheKey = c_2.f
            val lastCdTime = cacheKey.j(cdTimeKey, false)
            val serverTime = AppStats.instance.host.getServerTime()
            val leftCdTime = serverTime - lastCdTime
            // cdTime is scaled by 1000 before it is compared with the elapsed server time.
            if (leftCdTime < cdTime * 1000) {
                c_2.r("getCdTime serverTime=$serverTime, cdTime=$lastCdTime  leftCdTime=$leftCdTime < Cd", tag)
                val cdClickCount = cacheKey.i(cdClickCountKey, false)
                if (cdClickCount >= interval) {
                    c_2.r("getCdTime cdClickCount=$cdClickCount > interval", tag)
                    return cdTime * 1000 - leftCdTime
                } else {
                    c_2.r("getCdTime cdClickCount=$cdClickCount < interval", tag)
                }
            } else {
                c_2.r("getCdTime serverTime=$serverTime, cdTime=$lastCdTime  leftCdTime=$leftCdTime >= Cd", tag)
            }
        }
        return null
    }

    fun addCdTime(addCdTime: Long, cdTimeKey: String) {
        // 已有记录时才把CD时间点向后推迟
        val cacheKey = c_2.f
        val lastCdTime = cacheKey.j(cdTimeKey, false)
        // Nothing is written unless the stored time is positive. Example: stored 100000 plus
        // addCdTime 5000 stores 105000, which shrinks the elapsed time that getCdTime later sees.
        if (lastCdTime > 0) {
            val newTime = lastCdTime + addCdTime
            cacheKey.y(cdTimeKey, newTime, false)
            c_2.r("addCdTime cdTime=$addCdTime , newTime=$newTime", tag)
        }
    }

    fun triggerCd(
        interval: Int,
        cdTime: Int,
        cdTimeKey: String,
        cdClickCountKey: String
    ) {
        c_2.r("triggerCd interval=$interval, cdTime=$cdTime", tag)
        // 保存每次次触发的时间点，用于计算下次触发的CD时间
        if (interval > 0 && cdTime > 0) {
            val cacheKey = c_2.f
            val lastCdTime = cacheKey.j(cdTimeKey, false)
            val serverTime = AppStats.instance.host.getServerTime()
            val leftCdTime = serverTime - lastCdTime
            // Inside the window each trigger adds one to the count. Once the window has passed,
            // the current server time becomes the new start and the count restarts at 1, so this
            // trigger is counted.
            if (leftCdTime < cdTime * 1000) {
                val clickCount = cacheKey.i(cdClickCountKey, false)
                val newClickCount = clickCount + 1
                cacheKey.x(cdClickCountKey, newClickCount, false)
                c_2.r("triggerCd serverTime=$serverTime, cdTime=$lastCdTime  leftCdTime=$leftCdTime < Cd, So cdClickCount+1=$newClickCount",
                    tag
                )
            } else {
                cacheKey.y(cdTimeKey, serverTime, false)
                cacheKey.x(cdClickCountKey, 1, false)
                c_2.r("triggerCd serverTime=$serverTime, cdTime=$lastCdTime  leftCdTime=$leftCdTime >= Cd, So Save serverTime",
                    tag
                )
            }
        }
    }

}
