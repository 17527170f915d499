package com.velteZa.lucky.ui.fragment.home

import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogPushGiftBinding
import com.velteZa.lucky.repository.task.RedEnvelopesTask
import app.task.RewardTask
import com.velteZa.lucky.ui.dialog.PushRedEnvelopesDialog
import app.guide.queue.GuideQueue
import reward.RewardType

internal suspend fun StepRedEnvelopeCoroutine(fragment: StepFragment) {
	val localRedEnvelopeTask = RedEnvelopesTask(fragment.mActivity)
	val rewardTask: RewardTask = localRedEnvelopeTask.loadConfig()

	// No dialog is shown once the task is unlocked or already has extra coins above zero.
	if (rewardTask.isUnlocked() || rewardTask.getExtraCoins() > 0) {
		return
	}

	// The first callback claims one PUSH_GIFT reward. The second moves the guide queue to its next
	// guide.
	val pushRedEnvelopesDialog: BaseVbDialogFragment<DialogPushGiftBinding> = PushRedEnvelopesDialog(
		{
			(rewardTask as RedEnvelopesTask).claimReward(RewardType.PUSH_GIFT, 1, false)
		},
		{
			fragment.mActivity
			GuideQueue.showNextGuide()
		})
	pushRedEnvelopesDialog.showDialog(fragment.parentFragmentManager)
}
