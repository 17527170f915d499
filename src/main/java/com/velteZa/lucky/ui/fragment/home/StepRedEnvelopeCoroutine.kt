package com.velteZa.lucky.ui.fragment.home

import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogPushGiftBinding
import app.task.RedEnvelopeTask
import com.velteZa.lucky.ui.dialog.PushRedEnvelopesDialog
import app.guide.queue.GuideQueue

internal suspend fun StepRedEnvelopeCoroutine(fragment: StepFragment) {
	val rewardTask = RedEnvelopeTask(fragment.mActivity).loadConfig()

	// No dialog is shown once the task is unlocked or already has extra coins above zero.
	if (rewardTask.isUnlocked() || rewardTask.getExtraCoins() > 0) {
		return
	}

	// The first callback claims one push-gift reward. The second moves the guide queue to its next
	// guide.
	val pushRedEnvelopesDialog: BaseVbDialogFragment<DialogPushGiftBinding> = PushRedEnvelopesDialog(
		{
			rewardTask.claimReward(Runnable { }, 1, false)
		},
		{
			fragment.mActivity
			GuideQueue.showNextGuide()
		})
	pushRedEnvelopesDialog.showDialog(fragment.parentFragmentManager)
}
