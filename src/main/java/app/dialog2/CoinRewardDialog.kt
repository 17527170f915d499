package app.dialog2

import androidx.fragment.app.FragmentManager
import app.stats.AppStats
import com.healthandfitness.android.luckysteps.R
import com.landator.dialog.CommonTipDialog

/**
 * The tip a failed coin report shows: the server's error code, or (code -1) a network failure.
 */
class CoinRewardDialog(private val code: Int = -1) {

    fun show(manager: FragmentManager) {
        val app = AppStats.instance.application
        val message = if (code == -1) app.getString(R.string.NetworkError_Content)
        else app.getString(R.string.Coins_GetFail_Content) + " ($code)"
        CommonTipDialog(app.getString(R.string.Got_Fail_Title), message).show(manager, "CoinRewardDialog")
    }
}
