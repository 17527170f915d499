/*
 * Shows a single native ad on a full-screen page and reports results to a caller-supplied
 * listener. launch stores the listener, placement id and ad type in companion fields before
 * starting the activity, because loadAd reads them from there; a null type falls back to
 * AdType.Mix. loadAd binds the debounced close button and has AdManager render into rlAd: onStart
 * renders again, onSelect passes the ad on, and onAmount records its value in adValue. finish and
 * onDestroy each report adValue through onProgress and then clear the listener.
 */
package ads2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads3.AdManager
import app.listener.ItemChangeListener
import app.listener.SelectionListener
import app.loading.setDebouncedClickListener
import app.utils.MatrixViewUtils
import app.window.WindowUtils
import com.velteZa.lucky.databinding.ActivityNativeAdBinding
import admodel.Ad
import admodel.AdType

class NativeAdActivity : AppCompatActivity() {
    lateinit var mViewBind: ActivityNativeAdBinding
    var adValue: Double = 0.0

    companion object Launcher {
        var listener: ItemChangeListener? = null
        var placeId: String = ""
        var showType: AdType? = null

        fun launch(activity: Activity, placeId: String, showType: AdType, listener: ItemChangeListener?) {
            // Returns without updating the companion fields, so an earlier listener stays set.
            if (activity.isFinishing || activity.isDestroyed) return
            this.listener = listener
            this.placeId = placeId
            this.showType = showType
            activity.startActivity(Intent(activity, NativeAdActivity::class.java))
        }
    }

    override fun finish() {
        super.finish()
        // Clearing after reporting means the later onDestroy finds no listener, so progress is
        // sent once.
        listener?.onProgress(adValue)
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setTransparentStatus(this.window)
        mViewBind = ActivityNativeAdBinding.inflate(layoutInflater)
        setContentView(mViewBind.root)
        MatrixViewUtils.applyTopMargin(mViewBind.ivClose)
        MatrixViewUtils.applyNavigationBarPadding(mViewBind.rlAd, 0, 6)
        loadAd()
    }

    fun loadAd() {
        mViewBind.ivClose.setDebouncedClickListener(500L) { finish() }

        AdManager.renderNativeAd(mViewBind.rlAd, 3, placeId, showType ?: AdType.Mix, object : SelectionListener {
            override fun onStart() {
                if (isFinishing || isDestroyed) return
                loadAd()
            }

            override fun onSelect(ad: Ad) {
                listener?.onItemAdded(ad)
            }

            override fun onCount(count: Int?) {}

            override fun onAmount(data: Ad, amount: Double) {
                adValue = amount
                listener?.onItemChanged(data, AdType.FullMix)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onProgress(adValue)
        listener = null
    }
}
