/*
 * Turns today's unexchanged step rows into a gold-coin exchange and tracks how many exchanges the
 * day has had toward a target of three. The init method fills the step totals, progress and
 * cooldown from the step database, AppPrefs and server time, and the display getters read those
 * fields. baseExchangeGoldCoins reads config and today's rows, picks how many steps to exchange,
 * and may split one row in the database; it returns an ExchangeEvent carrying a status code and
 * the chosen rows. markStepsExchanged then flags rows as exchanged and posts StepsExchangedEvent.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.actions.MainActivity
import app.coroutines.ExchangeEvent
import app.event2.ServerTimeInterceptor
import app.goldcoin.GoldCoinCenter
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskKind
import app.network.config.AppConfigHelper
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.StepEntity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import stepservice.StepService
import ui.insets.DateUtils
import app.event.GuideStepEvent
import v8.StepsExchangedEvent
import java.util.Date
import kotlin.math.min

/**
 * 计步器步数兑换金币
 */
public class ExchangeStepTask(public val context: Context) : BaseTask() {
	/**
	 * Sum of today's exchanged rows with positive steps, clamped to at least 0 by init.
	 */
	public var exchangedSteps: Int = 0
	/**
	 * Sum of today's unexchanged rows, added up in init; it gates the cooldown.
	 */
	public var pendingSteps: Int = 0
	/**
	 * Milliseconds of cooldown left, set by init or setTimestamp; getExtraCoins returns it.
	 */
	public var cooldownTime: Long = 0L
	/**
	 * Set to 3 by init; before that it is 0, so isCompleted returns true and getProgress returns
	 * 0.
	 */
	public var target: Int = 0
	public var progress: Int = 0
	/**
	 * Status codes: 4 means config is missing, 1 or 2 means too few steps, 3 means the daily cap
	 * is reached, and 5 means success with the steps, rows and coins.
	 */
	public suspend fun baseExchangeGoldCoins(from: String): ExchangeEvent {
		val config = GoldCoinCenter.getNumericalConfig()
		val stepConfig = GoldCoinCenter.findTypeConfig(3)
		if (stepConfig == null || config == null) {
			com.google.gson.b_2.v(
				"兑换步数-没有获取到配置数据",
				from
			)
			return ExchangeEvent(4)
		} else {
			val minStep = AppConfigHelper.getExchangeSteps()
			// Cap compared below against steps already exchanged today: baseCoin times the
			// steps-per-coin unit.
			val maxCoins = (stepConfig.baseCoin * minStep)
			val date = DateUtils.formatDate(Date(System.currentTimeMillis()))
			val dao = SQLDatabase.getDatabase().stepDao()
			val steps = dao.queryStepAll(date)
			var allUnExchangeSteps = 0
			var allExchangedSteps = 0
			val arrayList = ArrayList<StepEntity>()
			// Rows with zero or negative steps are skipped. Exchanged rows count whatever their
			// isReset value, but unexchanged rows count only when isReset is 0.
			for (step in steps) {
				if (step.step > 0) {
					if (step.isExchanged == 0) {
						if (step.isReset == 0) {
							allUnExchangeSteps += step.step
							arrayList.add(step)
						}
					} else {
						allExchangedSteps += step.step
					}
				}
			}
			val helper = AppConfigHelper
			if (helper.getExchangeSteps() > allUnExchangeSteps) {
				com.google.gson.b_2.v(
					"兑换步数-步数" + allUnExchangeSteps + " 不足兑换一个金币",
					from
				)
				// Returns 2 when the service's live step count is above one unit, otherwise 1.
				return if (StepService.notifiedStep > helper.getExchangeSteps()) ExchangeEvent(2) else ExchangeEvent(
					1
				)
			} else {
				// Example: with a cap of 5000 and 1200 steps already exchanged, 3800 remain.
				val remainingSteps = (maxCoins - allExchangedSteps).toFloat()
				if (remainingSteps <= 0.0f) {
					com.google.gson.b_2.v(
						"兑换步数-已达兑换上限 " + maxCoins,
						from
					)
					return ExchangeEvent(3)
				} else {
					com.google.gson.b_2.v(
						"兑换步数-今日还可兑换 " + remainingSteps + "，本次要兑换" + allUnExchangeSteps,
						from
					)
					val conf = helper.getAppConf()
					val exchangeStepoOnceLimit = conf?.exchangeStepoOnceLimit ?: 2000
					com.google.gson.b_2.v(
						"兑换步数-单次最多只能兑换" + exchangeStepoOnceLimit,
						from
					)
					val stepsToExchange: Int
					val exchangedList = ArrayList<StepEntity>()
					// All pending rows are taken only when both checks are strict. If pending
					// equals the single-exchange limit, the code goes to the else branch and
					// trims.
					if (remainingSteps > allUnExchangeSteps && allUnExchangeSteps < exchangeStepoOnceLimit) {
						stepsToExchange = allUnExchangeSteps
						exchangedList.addAll(arrayList)
					} else {
						if (allUnExchangeSteps > exchangeStepoOnceLimit) {
							// Example: 2500 pending, a limit of 2000 and 5000 remaining give
							// min(2000, 5000) = 2000.
							stepsToExchange = min(exchangeStepoOnceLimit, remainingSteps.toInt())
							com.google.gson.b_2.v(
								"兑换步数-超过单次可兑换的，只可兑换 $exchangeStepoOnceLimit",
								from
							)
						} else {
							com.google.gson.b_2.v(
								"兑换步数-可兑换步数不足，只可兑换 $remainingSteps",
								from
							)
							stepsToExchange = min(remainingSteps.toInt(), allUnExchangeSteps)
						}
						var runningStepSum = 0
						// Walks pending rows in query order until the running sum reaches
						// stepsToExchange. Example: rows of 1500 and 1000 with a target of 2000.
						// The sum is 1500 after the first row, so that row is added. It reaches
						// 2500 on the second, so that row is cut to 500 and a new 500-step row is
						// inserted.
						for (step in arrayList) {
							if (step.step <= 0) continue
								runningStepSum += step.step
							if (runningStepSum < stepsToExchange) {
								exchangedList.add(step)
								continue
							} else {
								// Split the entry at the limit: the overflow stays unexchanged in a new row
								val overflowSteps = runningStepSum - stepsToExchange
								com.google.gson.b_2.v("兑换步数-超出步数 $overflowSteps", from)
								// id 0 makes the DAO insert a fresh row; it keeps the other fields
								// and takes the overflow count.
								val newEntity = step.copy(id = 0L, step = overflowSteps)
								SQLDatabase.getDatabase().stepDao().insert(newEntity)
								// allStep is reduced too, so the trimmed row stays consistent with
								// its step field.
								step.step -= overflowSteps
								step.allStep -= overflowSteps
								SQLDatabase.getDatabase().stepDao().update(step)
								exchangedList.add(step)
								break
							}
						}
					}
					// Integer division, so leftover steps earn nothing. Example: 2000 steps at 100
					// per coin give 20 coins, and 2050 steps also give 20.
					val coinsEarned = (stepsToExchange / helper.getExchangeSteps()).toInt()
					return ExchangeEvent(
						5,
						stepsToExchange,
						exchangedList,
						coinsEarned,
						allUnExchangeSteps,
						allExchangedSteps
					)
				}
			}
		}
	}

	override fun setTimestamp(timestamp: Long) {
		this.cooldownTime = timestamp
	}

	public override fun getProgress(): Float {
		// Clamped to 1, so a progress above target still shows as full.
		return if (this.target != 0) min(1.0, (this.progress.toFloat() / this.target.toFloat()).toDouble())
			.toFloat() else 0.0f
	}

	public override fun getStatusText(): String {
		// Unlocked is checked first, so a claimed task shows Finished even while it is also
		// completed.
		return if (isUnlocked()) this.context.getString(R.string.Finished) else if (isCompleted()) this.context.getString(
			R.string.Invite_Friends_Get
		) else "$progress/$target"
	}

	public override fun getExtraCoins(): Long {
		return this.cooldownTime
	}

	public override fun getRewardLabel(): String {
		return "+${getRewardAmount()}"
	}

	public override fun getType(): TaskKind {
		return TaskKind.EXCHANGE_STEP
	}

	public override val gameType: Int
		get() = GAME_TYPE

	public override fun isUnlocked(): Boolean = TodayTaskStateHelper.hasRecord(GAME_TYPE)

	public fun startExchangeFlow(activity: BaseVmActivity<*>, clickType: Int) {
		this.reportClick(clickType)
		// Runs in the activity's lifecycleScope, so the routine is cancelled when the activity is
		// destroyed.
		activity.lifecycleScope.launch {
			exchangeStepRoutine(activity as BaseVmActivity<BaseViewModel>, 3, clickType)
		}
	}

	public override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromAllHistory: Boolean): Boolean {
		// Once three exchanges are recorded, the tap claims the task reward instead of exchanging
		// more steps.
		if (AppPrefs.exchangeStepCount >= 3) {
			this.reportClick(2)
			this.reportGetRewardClick()
			this.claimReward(
				activity,
				getConfig(),
				GAME_TYPE,
				"StepExchange3times",
				"StepExchange3times_Dialoge1",
				"StepExchange3times2",
				"StepExchange3times_Dialoge2",
				false,
				2,
				{ _: Int, _: Int, isClickOk: Boolean ->
					if (!isClickOk) {
						this@ExchangeStepTask.reportFinished(2)
					}
				})
		} else {
			this.startExchangeFlow(activity, 2)
		}
		// Always returns false on both paths.
		return false
	}

	public override fun isCompleted(): Boolean = this.target <= this.progress

	/**
	 * Adds onto the current field values, so it expects a freshly constructed task.
	 */
	public suspend fun init(): BaseTask {
		val date = DateUtils.formatDate(Date(System.currentTimeMillis()))
		val steps = SQLDatabase.getDatabase().stepDao().queryStepAll(date)
		for (step in steps) {
			// Unexchanged rows count whatever their sign, while exchanged rows count only when
			// positive.
			if (step.isExchanged == 0) {
				this.pendingSteps += step.step
			} else if (step.step > 0) {
				this.exchangedSteps += step.step
			}
		}
		this.exchangedSteps = Math.max(0, this.exchangedSteps)
		this.progress = AppPrefs.exchangeStepCount
		this.target = 3
		// Cooldown is the config value in seconds, turned to milliseconds, minus the time since
		// the last exchange. Example: 60 s with 20,000 ms elapsed gives 40,000. It can go negative
		// once the period has passed.
		this.cooldownTime = if (this.pendingSteps <= 0) {
			0L
		} else {
			val config = AppConfigHelper.getAppConf()
			val totalCooldown = ((config?.exchangeStepCdTime ?: 0).toInt().toLong() * 1000L)
			totalCooldown - (ServerTimeInterceptor.currentServerTime() - AppPrefs.lastExchangeStepTime)
		}
		return this
	}

	companion object {
		public val GAME_TYPE: Int = 12

		/**
		 * Updates the stored last step count, marks each row by id and posts the event. A null
		 * list skips only the marking step.
		 */
		public suspend fun markStepsExchanged(task: ExchangeStepTask, stepsToMark: ArrayList<StepEntity>?) {
			val currentSteps = StepService.notifiedStep
			AppPrefs.lastStepCount = currentSteps
			try {
				(com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()).encode("key_last_step_count", currentSteps)
			} catch (ex: Exception) {
				// A failure writing to MMKV is only printed, so the DAO updates and the event
				// still run.
				ex.printStackTrace()
			}
			val entities = stepsToMark
			if (entities != null) {
				for (step in entities) {
					SQLDatabase.getDatabase().stepDao().exchangeStep(step.id)
				}
			}
			(ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
				StepsExchangedEvent::class.java.getName(),
				StepsExchangedEvent()
			)
		}

		public fun notifyExchangeChanged(task: ExchangeStepTask) {
			// Posts GuideStepEvent(2) only while MainActivity.isIncomeShowing is true; otherwise
			// it does nothing.
			val isShowing = MainActivity.isIncomeShowing
			if (isShowing) {
				(ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
					GuideStepEvent::class.java.getName(),
					GuideStepEvent(2)
				)
			}
		}
	}
}
