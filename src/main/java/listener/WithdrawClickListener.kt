package listener

import android.view.View
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawAmazonFragment
import invite.InviteFriendsActivity

/**
 * The Amazon page's withdraw button ([kind] 4, its only user): the picked condition award, else
 * the picked normal award, is checked against the balance; a condition award whose invite
 * condition is not met opens the invite screen instead.
 */
class WithdrawClickListener(
    private val fragment: WithdrawAmazonFragment,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val award = fragment.mConditionAdapter.selectedAward ?: fragment.mNormalAdapter.selectedAward ?: return
        if (award.conditions.isNullOrEmpty().not() && !award.isConditionComplete) {
            InviteFriendsActivity.start(fragment.requireActivity())
            return
        }
        fragment.viewModel.checkExchange(award)
    }
}
