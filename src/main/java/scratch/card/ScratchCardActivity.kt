/*
 * Hosts the scratch card screen. onCreate inflates the binding, reads the source extra from the
 * intent, and attaches the erase and touch listeners to the scratch view. It then subscribes
 * observers to seven view model LiveData streams, fills the fixed texts and rules view, and loads
 * game info on the IO dispatcher. If no network is available it also shows an error dialog. Back
 * presses and finish() both go through showAdThenFinish with the same tag.
 */
package scratch.card

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.loading.setDebouncedClickListener
import com.landator.base.GameCommonActivity
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.scratch.databinding.ScratchActivityMainBinding
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel
import app.stats.AdPosition
import app.stats.AppStats
import com.landator.dialog.CommonTip3Dialog
import app.window.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.FragmentTouchListener
import app.ui.listeners.LiveDataObserver
import app.ui.listeners.ScratchEraseListener
import app.observer.ChangeObserver
import app.observer.DispatchingLiveDataObserver
import app.observer.ObserverDispatcher
import observers.PlayResultObserver
import app.observer.SwitchObserver
import app.observer.SwitchObserver2
import app.reward.RewardController
import statusbar.StatusBarHelper
import callback.Callbacks
import scratch.card.viewmodel.getInfo
import app.utils.MatrixViewUtils
import app.eventreport.HttpUtility

class ScratchCardActivity : GameCommonActivity(AdPosition.CARD) {

    companion object {
    }

    /**
     * Stays -1 unless the intent carries "intent_key_from".
     */
    var fromSource = -1

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ScratchActivityMainBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the erase listener and observers that reach it through the
     * activity share one instance.
     */
    val viewModel: ScratchCardViewModel by viewModels()

    /**
     * Not assigned here; any read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var helper: RewardController
    var playBean: ScratchCardPlayBean? = null

    /** Set once the reward flow's ad has loaded or failed. */
    var adFinished = false

    /**
     * Formats the instructions with 50000, then colours the first "6" and the first "50000". For
     * "Get 6 to win 50000" the spans are 4..5 and 13..18. If either substring is missing it
     * returns null, and the caller keeps the existing title.
     */
    fun buildInstructionText(): SpannableStringBuilder? {
        val infoString = this.getString(
            R.string.Earning_ScratchMatch_GameInstructions,
            50000L.toString()
        )
        val indexOf6 = infoString.indexOf("6")
        if (indexOf6 < 0) {
            return null
        }
        val indexOf50000 = infoString.indexOf("50000")
        if (indexOf50000 < 0) {
            return null
        }
        return SpannableStringBuilder(infoString).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ScratchCardActivity,
                        R.color.scratch_main_title_text2
                    )
                ),
                indexOf6,
                indexOf6 + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ScratchCardActivity,
                        R.color.scratch_main_title_text2
                    )
                ),
                indexOf50000,
                indexOf50000 + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Does the same load as onCreate, but passes isFake through to getInfo on the IO dispatcher.
     */
    fun startGame(
        isFake: Boolean
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getInfo(isFake)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fromSource = intent.getIntExtra("intent_key_from", -1)
        // The value passed is -1 when the extra is absent.
        Callbacks.callBack.onProgress(fromSource)

        StatusBarHelper.setLightMode(this, false)
        MatrixViewUtils.applyBottomMargin(binding.backButton)
        WindowUtils.setTransparentStatus(window)
        MatrixViewUtils.applyTopMargin(binding.backButton)
        // Clicks within 500 ms are debounced. The handler goes through onBackPressed, so it takes
        // the ad path.
        binding.backButton.setDebouncedClickListener(500L) {
            onBackPressed()
        }
        // The listener holds this activity, and it reads viewModel and starts rewards through it.
        binding.scratchView.setEraseStatusListener(ScratchEraseListener(this))
        binding.scratchView.setOnTouchListener(FragmentTouchListener(this, 0))
        viewModel.remainingTimes.observe(this, LiveDataObserver(this, 0))
        viewModel.coins.observe(this, ObserverDispatcher(this, 2))
        viewModel.canPlay.observe(this, SwitchObserver(this, 2))
        viewModel.gameInfo.observe(this, DispatchingLiveDataObserver(this, 2))
        viewModel.playResult.observe(this, PlayResultObserver(this))
        viewModel.reward.observe(this, ChangeObserver(this, 2))
        viewModel.uiState.observe(this, SwitchObserver2(this, 2))
        // A null result leaves titleText as the layout set it.
        buildInstructionText()?.let {
            binding.titleText.text = it
        }
        binding.machineSixText.text = "6"
        binding.machineCoinText.text = "10000"
        binding.rulesView2.setRules(
            this.getString(R.string.Earning_ScratchMatch_Reward),
            R.drawable.svg_gold_coin5,
            R.drawable.svg_icon_coin2,
            R.drawable.svg_icon_coin2,
            R.drawable.svg_icon_coin2,
            R.drawable.svg_icon_coin2,
            R.drawable.svg_icon_coin2,
            "\$1",
            "X6",
            "X5",
            "X4",
            "X3",
            "X2",
            true
        )
        binding.scratchView.setWatermark(R.drawable.scratch_bg_mask)
        // The load starts before the network check, so it runs even when the error dialog is about
        // to appear.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getInfo(false)
        }
        if (!HttpUtility.isNetworkAvailable(AppStats.instance.application)) {
            AppStats.instance.host.onNetworkErrorShow()
            // The confirm action opens the host's settings callback and the cancel action calls
            // its later callback. Both are reported through AppStats.instance.host.
            CommonTip3Dialog(
                getString(R.string.NetworkError), getString(R.string.NetworkError_Content),
                getString(R.string.NetworkError_Check), { AppStats.instance.host.onNetworkErrorSettings() },
                getString(R.string.Cancel), { AppStats.instance.host.onNetworkErrorLater() }
            ).show(supportFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scratch view is released after super.onDestroy(), at the end of the activity's life.
        binding.scratchView.release()
    }

    override fun onResume() {
        super.onResume()
        AppStats.instance.host.onStart()
    }

    /**
     * finish() is overridden to go through showAdThenFinish, so calling it does not close the
     * activity directly here.
     */
    override fun finish() {
        showAdThenFinish("LuckyScratch_BackHome")
    }

    override fun onBackPressed() {
        showAdThenFinish("LuckyScratch_BackHome")
    }

    // Does not call super, so no instance state is saved.
    override fun onSaveInstanceState(outState: Bundle) {

    }
}
