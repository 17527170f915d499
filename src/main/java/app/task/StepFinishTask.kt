/*
 * Rewards reaching the day's step goal once, with its task state read from TodayTaskStateHelper
 * records. Progress and target are public fields set from outside and used only for display and
 * isCompleted. A tap compares the step service's live count against AppPrefs.maxCount rather than
 * these fields.
 */
package app.task

import android.content.Context
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskKind
import app.permission.AppPrefs
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import stepservice.StepService

/**
 * 当天计步步数达标
 */
public class StepFinishTask(public val context: Context) : BaseTask() {
	public var target: Int = 0
	public var progress: Int = 0
	override fun setTimestamp(timestamp: Long) {
		//do nothing
	}

	public override fun getProgress(): Float {
		// Not clamped: progress 12000 against target 10000 gives 1.2.
		return if (this.target != 0) this.progress.toFloat() / this.target.toFloat() else 0.0f
	}

	public override fun getStatusText(): String {
		return if (isUnlocked()) this.context.getString(R.string.Finished) else if (isCompleted()) this.context.getString(
			R.string.Invite_Friends_Get
		) else "$progress/$target"
	}

	public override fun getExtraCoins(): Long {
		return 0L
	}

	public override fun getRewardLabel(): String {
		return "+${getRewardAmount()}"
	}

	public override fun getType(): TaskKind {
		return TaskKind.COMPLETE_TARGET_STEP
	}

	public override val gameType: Int
		get() = GAME_TYPE

	/**
	 * A record under either game type 26 or type 18 counts as already claimed.
	 */
	public override fun isUnlocked(): Boolean = TodayTaskStateHelper.hasRecord(GAME_TYPE) || TodayTaskStateHelper.hasRecord(18)

	public override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromAllHistory: Boolean): Boolean {
		reportClick(2)
		val currentSteps = StepService.notifiedStep
		// Below the stored goal, only a toast is shown. At or above the goal, an unclaimed task
		// opens the reward claim, and a claimed one does nothing.
		if (currentSteps < AppPrefs.maxCount) {
			ToastUtils.showShort(R.string.Home_ChangeCoins_Content1)
		} else if (!this.isUnlocked()) {
			this.reportGetRewardClick()
			this.claimReward(
				activity,
				this.getConfig(),
				GAME_TYPE,
				"StepFinished",
				"StepFinished_Dialoge1",
				"StepFinished2",
				"StepFinished_Dialoge2",
				false,
				2,
				{ _: Int, _: Int, isClickOk: Boolean ->
					if (!isClickOk) {
						this@StepFinishTask.reportFinished(2)
					}
				})
		}
		return false
	}

	/**
	 * True while target is 0, so an unset task reads as completed.
	 */
	public override fun isCompleted(): Boolean = this.target <= this.progress

	companion object {
		public val GAME_TYPE: Int = 26
	}
}
