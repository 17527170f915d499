/*
 * Shows the invite rules, made of four numbered step titles, the rules text passed in the intent,
 * and a step 4 reward amount from the app config. initView fills the fixed texts synchronously.
 * initData loads the config on the IO dispatcher and switches to Main to set the reward text.
 */
package invite

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.loading.setDebouncedClickListener
import app.network.config.AppConfigHelper
import statusbar.StatusBarHelper
import app.utils.MatrixViewUtils
import app.window.WindowUtils
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityInviteFriendsRuleBinding
import com.velteZa.lucky.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 邀请好友规则
 *
 */
class InviteRuleActivity : BaseActivity<BaseViewModel, ActivityInviteFriendsRuleBinding>() {

    companion object {
        const val EXTRA_KEY_INVITE_RULE = "intent_key_rule"
    }

    /**
     * After initView this is never null; a missing extra becomes "".
     */
    private lateinit var mRule: String

    override fun createObserver() {
    }

    override fun initData() {
        // lifecycleScope cancels this load if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {

            val appConf = AppConfigHelper.getAppConf()
            // With no config, tvStep4 keeps its layout text.
            if (appConf != null) {
                val rewardValue = appConf.inviteTaskNeedCoin
                // Views may only be changed on the main thread, hence the switch before setting
                // the text.
                withContext(Dispatchers.Main) {
                    mViewBind.tvStep4.text = getString(
                        R.string.Invite_Friends_Reward,
                        rewardValue.toString(),
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        WindowUtils.setTransparentStatus(window)
        StatusBarHelper.setLightMode(this, false)

        mRule = intent.getStringExtra(EXTRA_KEY_INVITE_RULE) ?: ""

        MatrixViewUtils.applyTopMargin(mViewBind.ivBack)
        MatrixViewUtils.applyNavigationBarPadding(mViewBind.clContent, 32)

        mViewBind.ivBack.setDebouncedClickListener(500L) {
            onBackPressed()
        }

        // Each title formats the same string resource with its step number passed as text.
        mViewBind.tvStep1Title.text = getString(R.string.Invite_Friends_Step, "1")
        mViewBind.tvStep2Title.text = getString(R.string.Invite_Friends_Step, "2")
        mViewBind.tvStep3Title.text = getString(R.string.Invite_Friends_Step, "3")
        mViewBind.tvStep4Title.text = getString(R.string.Invite_Friends_Step, "4")

        mViewBind.tvRuleContent.text = mRule
    }
}
