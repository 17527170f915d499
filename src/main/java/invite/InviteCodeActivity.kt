/*
 * Lets the user type a friend's invite code and submit it. Typing shows or hides the clear icon,
 * and the clear button empties the field. The confirm button logs an analytics event and then does
 * one of two things. For empty input it toasts and posts null to inviteCodeData. Otherwise it
 * launches submitInviteCode on the IO dispatcher, but only while the view model's isSubmitting
 * flag is false. The observer registered in createObserver reacts to inviteCodeData, and every
 * confirm click also shows the loading indicator.
 */
package invite

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import analytics.AppAnalytics
import app.input.InviteCodeInputFilter
import app.observer.WithdrawObserver
import app.loading.showLoading
import app.loading.setDebouncedClickListener
import app.widget3.setStatusBarColor
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityInviteFriendsCodeBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.viewmodel.InviteFriendsCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 输入好友邀请码
 *
 */
class InviteCodeActivity : ToolbarActivity<InviteFriendsCodeViewModel, ActivityInviteFriendsCodeBinding>() {

    companion object {
        const val DEFAULT_VALUE1 = 0
    }

    override fun createObserver() {
        // WithdrawObserver's default kind ends the loading and shows the reward dialog for a
        // written code; setInviteCodeCoroutine has already toasted each failure.
        mViewModel.inviteCodeData.observe(this, WithdrawObserver(this, 3))
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))

        // Assigning a new array replaces any filters the field already had, so
        // InviteCodeInputFilter is the only one applied.
        mViewBind.etInviteCode.filters = arrayOf<InputFilter>(InviteCodeInputFilter)
        mViewBind.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon appears only when the text has non-blank characters; for example "  "
            // hides it and " ab" shows it.
            override fun afterTextChanged(s: Editable?) {
                s.toString().also {
                    mViewBind.ivClear.visibility = if (it.trim().isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

        })

        mViewBind.ivClear.setDebouncedClickListener(500L) {
            // Setting "" fires afterTextChanged, which then hides the clear icon.
            mViewBind.etInviteCode.setText("")
        }

        mViewBind.tvOk.setDebouncedClickListener(500L) {
            AppAnalytics.instance.logEvent2("Me_InvitedCode_Confirm_Click", false)

            val model = mViewModel
            // The text is sent untrimmed, so a blank-only code such as "  " is not empty and takes
            // the submit branch.
            val inviteCode = mViewBind.etInviteCode.text.toString()
            if (inviteCode.isEmpty()) {
                ToastUtils.showShort(R.string.Invite_Available)
                // This gives the inviteCodeData observer a value for this click even though no
                // request was sent.
                model.inviteCodeData.postValue(null)
            } else if (!model.isSubmitting) {
                // 防止重复提交
                model.isSubmitting = true
                // The flag is set on the main thread before the coroutine starts, so a second
                // click skips this branch immediately.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.submitInviteCode(inviteCode)
                }
            }
            // This runs after every click, including empty input and clicks ignored while a submit
            // is pending.
            showLoading(delay = 2000L)
        }
    }
}
