/*
 * Hosts the slot-machine screen: it inflates the layout, wires click listeners and LiveData
 * observers to GarroZoViewModel, and loads game info on a background coroutine. Each listener and
 * observer is a small adapter object given this activity, so most screen logic runs through the
 * view model and those adapters. The activity keeps shared fields such as pendingPlay, adFinished
 * and dialogHelper for them. Both finish and Back go through showAdThenFinish, and a launch flag
 * can make the GO button press itself one second after the first resume.
 */
package tiger.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.callbacks.BackPressClickListener
import app.callbacks.CallbackDispatcher
import app.callbacks.DisableAndLoadClickListener
import app.callbacks.TigerRulesClickListener
import app.account.LoginActivity
import com.landator.dialog.CommonTipDialog
import com.healthandfitness.android.luckysteps.R
import app.loading.setDebouncedClickListener
import app.loading.startPulse
import app.observer.ChangeObserver
import app.observer.DispatchingLiveDataObserver
import observers.PlayResultObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.observer.SwitchObserver2
import app.observer.SwitchingLiveDataObserver
import app.reward.RewardController
import app.stats.AdPosition
import app.stats.AppStats
import app.tiger.TigerRepository
import app.utils.MatrixViewUtils
import statusbar.StatusBarHelper
import app.window.WindowUtils
import com.landator.base.GameCommonActivity
import com.velteZa.minigame.tiger.databinding.TigerActivityMainBinding
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tiger.viewmodel.async.getInfo

class GarroZoActivity : GameCommonActivity(AdPosition.TIGER) {

    /**
     * Lazy, so layoutInflater is first read when onCreate calls setContentView.
     */
    val binding by lazy { TigerActivityMainBinding.inflate(layoutInflater) }
    val viewModel by viewModels<GarroZoViewModel>()
    /**
     * Kept so onDestroy can cancel the endless rotation.
     */
    private var wheelAnim: ObjectAnimator? = null
    var dialogHelper: RewardController? = null
    /**
     * JvmField exposes this as a public field with no getter or setter.
     */
    @JvmField
    var pendingPlay: GarroZoPlayBean? = null

    /** Set once the reward flow's ad has loaded or failed. */
    var adFinished = false
    /**
     * Source that opened the screen, read from the launch intent; -1 when the extra is absent.
     */
    private var fromSource = -1
    /**
     * Cleared on the first onResume, so the automatic GO press happens at most once per activity
     * instance.
     */
    private var startToPlay = false

    /**
     * Not calling super means neither view nor fragment state is written to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }

    /**
     * Overriding finish means any finish call on this activity goes through the back-home ad flow
     * instead of closing directly.
     */
    override fun finish() {
        showAdThenFinish("LuckyCoins_BackHome")
    }

    override fun onBackPressed() {
        showAdThenFinish("LuckyCoins_BackHome")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fromSource = intent.getIntExtra("intent_key_from", -1)
        startToPlay = intent.getBooleanExtra("intent_key_start", false)
        // Stored in the repository before observers are attached and info is loaded.
        TigerRepository.setFromSource(fromSource)
        StatusBarHelper.setLightMode(this, false)
        WindowUtils.setTransparentStatus(window)
        MatrixViewUtils.applyTopMargin(binding.ivBack)
        binding.tvRules.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.ivBack.setDebouncedClickListener(500L, BackPressClickListener(this))
        binding.ivGo.setDebouncedClickListener(500L, DisableAndLoadClickListener(this))
        binding.machine.machineListener = CallbackDispatcher(this)
        binding.tvRules.setDebouncedClickListener(500L, TigerRulesClickListener(this))

        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // screen is at least started and is removed on destroy.
        viewModel.remainingTimes.observe(this, ObserverDispatcher(this, 1))
        viewModel.pendingPlay.observe(this, SwitchObserver(this, 1))
        viewModel.reelBitmaps.observe(this, DispatchingLiveDataObserver(this, 1))
        viewModel.playResult.observe(this, PlayResultObserver(this))
        viewModel.rewardCoins.observe(this, ChangeObserver(this, 1))
        // This one registers a function reference to onChanged rather than the observer object
        // itself.
        viewModel.taskState.observe(this, SwitchObserver2(this, 1)::onChanged)
        viewModel.loadingState.observe(this, SwitchingLiveDataObserver(this, 1))
        // 背景光旋转动画
        wheelAnim = ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 359f).apply {
            // Runs 0 to 359 degrees every 20 seconds at constant speed, repeating until onDestroy
            // cancels it.
            repeatCount = ObjectAnimator.INFINITE
            duration = 20_000
            interpolator = LinearInterpolator()
            start()
        }
        // GO 呼吸动画
        binding.ivGo.startPulse(0)
        // Info loads on Dispatchers.Default in viewModelScope, which is cancelled when the view
        // model is cleared rather than when this activity stops.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.getInfo(this@GarroZoActivity)
        }

        // A logged-out user is offered a login dialog; setup has already finished and the screen
        // stays open behind it.
        if (!AppStats.instance.host.isLoggedIn()) {
            CommonTipDialog(getString(R.string.Login), getString(R.string.Login_Content1)).apply {
                confirmText = getString(R.string.Login_Now)
                confirmCallback = { startActivity(Intent(this@GarroZoActivity, LoginActivity::class.java)) }
            }.show(supportFragmentManager, "")
        }
    }

    /**
     * Cancels the rotation and recycles the machine's bitmaps, skipping null entries and any
     * already recycled; the views must not draw them afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        wheelAnim?.cancel()
        wheelAnim = null
        val release = binding.machine.images
        if (release != null) {
            for (bitmap in release) {
                if (bitmap!= null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppStats.instance.host.onStart()
        if (startToPlay) {
            startToPlay = false
            lifecycleScope.launch {
                // Waits one second in lifecycleScope, which is cancelled if the activity is
                // destroyed first, then triggers the GO click listener.
                delay(1000L)
                binding.ivGo.performClick()
            }
        }
    }

    /**
     * Starts this screen with the source and auto-play flag as intent extras; a null activity is
     * ignored.
     */
    companion object Launcher {
        fun start(activity: Activity?, fromSource: Int, startToPlay: Boolean) {
            if (activity != null) {
                activity.startActivity(
                    Intent(activity, GarroZoActivity::class.java).apply {
                        putExtra("intent_key_from", fromSource)
                        putExtra("intent_key_start", startToPlay)
                    }
                )
            }
        }
    }

}
