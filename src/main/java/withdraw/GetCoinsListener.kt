package withdraw

import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment

/**
 * "Get coins" in the cash page's not-enough dialog: closes the withdraw screen, back to where
 * coins are earned.
 */
class GetCoinsListener(private val fragment: WithdrawCashFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
