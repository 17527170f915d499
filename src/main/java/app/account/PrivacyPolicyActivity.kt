/*
 * Shows the privacy policy page in a WebView under the app's toolbar styling, and tears the
 * WebView down when the screen is destroyed.
 */
package app.account

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityPrivacyTermsBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import app.widget3.setStatusBarColor

class PrivacyPolicyActivity : ToolbarActivity<BaseViewModel, ActivityPrivacyTermsBinding>() {

    companion object {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Setup_PrivacyPolicy))
        // The policy address: the system property "app.privacyUrl" when it is set, otherwise the
        // string resource privacy_policy_url.
        mViewBind.webView.loadUrl(System.getProperty("app.privacyUrl") ?: getString(R.string.privacy_policy_url))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent before it is cleared and destroyed. Any failure,
        // such as a parent that is not a ViewGroup, is printed and ignored so onDestroy completes.
        try {
            (mViewBind.webView.parent as ViewGroup).removeView(mViewBind.webView)
            mViewBind.webView.removeAllViews()
            mViewBind.webView.destroyDrawingCache()
            // The true argument also removes cached files on disk, not just in memory.
            mViewBind.webView.clearCache(true)
            mViewBind.webView.destroy()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
