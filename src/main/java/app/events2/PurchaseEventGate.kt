/*
 * Decides whether purchase-type events may be handled by checking an app limit, a data-processing
 * restriction and a lazily resolved availability flag. Any throwable is reported to CrashReporter
 * and makes the answer false.
 */
package app.events2

import androidx.annotation.RestrictTo
import com.facebook.internal.f0_2
import crash.guard.CrashReporter
import java.util.Arrays
import sdk.MapUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
 object PurchaseEventGate {
    /**
     * Fixed set of three event names, built once when the object is initialised.
     */
    val purchaseEventNames: Set<String> = HashSet(Arrays.asList(
        "fb_mobile_purchase", "StartTrial", "Subscribe"
    ))

    /**
     * 未受限制、数据处理未被限制且服务可用时返回true，服务是否可用的结果会被缓存
     */
    @JvmStatic
     fun isEnabled(): Boolean {
        // Once a crash has been reported for this class, the gate returns false without rerunning
        // the checks.
        if (CrashReporter.isReported(PurchaseEventGate::class.java)) {
            return false
        }
        try {
            var enabled = false
            if (!MapUtils.isLimited(MapUtils.getAppId()) && !f0_2.C()) {
                val available: Boolean
                if (!CrashReporter.isReported(GsonInternalCache::class.java)) {
                    available = try {
                        // A non-null resolve result stores true and null stores false; later calls
                        // reuse the stored value without resolving again.
                        if (GsonInternalCache.cachedResult == null) {
                            GsonInternalCache.cachedResult = GsonInternalCache.resolve(MapUtils.getAppId()) != null
                        }
                        GsonInternalCache.cachedResult ?: false
                    } catch (th: Throwable) {
                        // The failure is recorded against the cache class, which the isReported
                        // check above consults before trying again.
                        CrashReporter.reportCrash(th, GsonInternalCache::class.java)
                        false
                    }
                } else {
                    available = false
                }
                if (available) {
                    enabled = true
                }
            }
            return enabled
        } catch (th: Throwable) {
            CrashReporter.reportCrash(th, PurchaseEventGate::class.java)
            return false
        }
    }
}
