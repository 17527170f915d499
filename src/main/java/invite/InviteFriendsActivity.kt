/*
 * Shows the user's invite code, progress toward the last invite milestone, a milestone task list
 * and invited users. From here the user can share the invite URL or open the rules screen.
 * initData loads invite info on the IO dispatcher. The resulting inviteInfoData value fills the
 * header and is cached in inviteInfo, which the rule and share clicks read later. taskListData
 * toggles between the task list and an empty placeholder. Because taskAdapter is lateinit and
 * assigned only in initView, a non-null list must not arrive before initView has run.
 */
package invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.viewModelScope
import analytics.AppAnalytics
import app.invite2.MultiCallback
import app.observer.ChangeObserver
import app.loading.setDebouncedClickListener
import statusbar.StatusBarHelper
import app.utils.MatrixViewUtils
import app.widget3.dpToPx
import app.window.WindowUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityInviteFriendsBinding
import com.velteZa.lucky.model.InviteFriendsInfo
import com.velteZa.lucky.model.InviteFriendsTask
import com.velteZa.lucky.ui.adapter.InviteFriendsMainTaskAdapter
import com.velteZa.lucky.ui.adapter.InviteFriendsMainUserAdapter
import com.velteZa.lucky.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.viewmodel.InviteFriendsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 邀请朋友
 *
 */
class InviteFriendsActivity : BaseActivity<InviteFriendsViewModel, ActivityInviteFriendsBinding>() {

    companion object {

        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.let {
                val intent = Intent(it, InviteFriendsActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * This stays null until the first non-null inviteInfoData value arrives. Until then the share
     * clicks do nothing and the rules screen gets no rules text.
     */
    var inviteInfo: InviteFriendsInfo? = null

    lateinit var taskAdapter: InviteFriendsMainTaskAdapter

    lateinit var userAdapter: InviteFriendsMainUserAdapter

    override fun createObserver() {
        mViewModel.inviteInfoData.observe(this) {
            // Null values are skipped, so the header keeps whatever it showed before.
            it ?: return@observe
            // A missing code is shown as "-".
            mViewBind.tvGetStepsNum.text = it.inviteCode ?: "-"
            mViewBind.tvInvitedTargetPercent.text = "${it.successCount} / ${InviteFriendsTask.DAY10}"
            // This is an integer percentage of the last milestone (10 invites). For example, 3
            // successful invites give 30, and more than 10 are clamped to 100.
            val precent = (it.successCount.toFloat() / InviteFriendsTask.DAY10.toFloat() * 100).toInt()
            mViewBind.pbInvitedTargetCount.setProgress(if (precent > 100) 100 else precent)
            // This count uses the size of the invite list rather than successCount, measured
            // against the same DAY10 milestone.
            mViewBind.tvHasInviteNum.text = "${it.list.size} / ${InviteFriendsTask.DAY10}"

            inviteInfo = it
        }
        // This is a second observer on the same LiveData, so each posted value reaches both
        // observers.
        mViewModel.inviteInfoData.observe(this, ChangeObserver(this, 7))
        mViewModel.taskListData.observe(this) {
            // Only null shows the placeholder; an empty list still shows the RecyclerView with no
            // rows.
            if (it == null) {
                mViewBind.rvTaskList.visibility = View.GONE
                mViewBind.ivInviteTaskListEmptyHolder.visibility = View.VISIBLE

            } else {
                mViewBind.rvTaskList.visibility = View.VISIBLE
                mViewBind.ivInviteTaskListEmptyHolder.visibility = View.GONE

                taskAdapter.setList(it)
            }
        }
    }

    override fun initData() {
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            mViewModel.getInviteInfo(false)
        }

        AppAnalytics.instance.logEvent2("InviteFriends_Show", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setTransparentStatus(window)
        StatusBarHelper.setLightMode(this, false)

        MatrixViewUtils.applyTopMargin(mViewBind.ivBack)
        MatrixViewUtils.applyNavigationBarPadding(mViewBind.clContent)

        mViewBind.ivBack.setDebouncedClickListener(500L) {
            onBackPressed()
        }

        mViewBind.tvRule.setDebouncedClickListener(500L) {
            // This may be null here, and InviteRuleActivity then falls back to an empty string.
            val ruleContent = inviteInfo?.activityRules
            val extra = Intent(this, InviteRuleActivity::class.java)
            extra.putExtra(InviteRuleActivity.EXTRA_KEY_INVITE_RULE, ruleContent)
            startActivity(extra)
        }

        mViewBind.tvInviteCodeShare.setDebouncedClickListener(500L) {
            AppAnalytics.instance.logEvent2("InviteFriends_InviteNow_Click", false)
            shareInviteUrl()
        }

        // With no item animator, setList updates redraw rows without change animations.
        mViewBind.rvTaskList.itemAnimator = null
        // The get button of a reached milestone claims its reward through a rewarded ad.
        taskAdapter = InviteFriendsMainTaskAdapter().apply {
            setOnItemChildClickListener(MultiCallback(this@InviteFriendsActivity, 0))
        }
        mViewBind.rvTaskList.adapter = taskAdapter

        mViewBind.rvUserList.itemAnimator = null
        // Rows are separated by a divider sized 16dp, converted to pixels.
        mViewBind.rvUserList.addItemDecoration(
            VerticalDivideLineItemDecoration(
                mViewBind.rvUserList.context,
                16f.dpToPx().toInt()
            )
        )
        userAdapter = InviteFriendsMainUserAdapter()
        mViewBind.rvUserList.adapter = userAdapter

        // This button, shown with the empty user list, logs the same event and shares the same URL
        // as the main share button.
        mViewBind.tvInviteUserListEmptyShare.setDebouncedClickListener(500L) {
            AppAnalytics.instance.logEvent2("InviteFriends_InviteNow_Click", false)
            shareInviteUrl()
        }
    }

    /**
     * Does nothing when inviteInfo or its inviteUrl is null. Otherwise it opens a system chooser
     * that shares the URL as plain text.
     */
    private fun shareInviteUrl() {
        inviteInfo?.inviteUrl?.let { url ->
            ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share))
                .setText(url)
                .startChooser()
        }
    }
}
