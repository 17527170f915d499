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
import dialogs.ScratchDialog
import app.window.WindowUtils
import analytics.l0_2
import kotlinx.coroutines.launch
import app.ui.listeners.FragmentTouchListener
import listeners.LiveDataObserver
import app.ui.listeners.ScratchEraseListener
import app.observer.ChangeObserver
import app.observer.DispatchingLiveDataObserver
import app.observer.ObserverDispatcher
import observers.PlayResultObserver
import app.observer.SwitchObserver
import app.observer.SwitchObserver2
import app.reward.RewardController
import systembar.SystemBarUtils
import tracking.GameEntryTracker
import scratch.card.viewmodel.GetInfoCoroutine
import views.applyBottomMargin
import views.applyTopMargin

class ScratchCardActivity : GameCommonActivity(AdPosition.CARD) {

    companion object {
    }

    var fromSource = -1

    val binding by lazy { ScratchActivityMainBinding.inflate(layoutInflater) }

    val viewModel: ScratchCardViewModel by viewModels()

    lateinit var helper: RewardController
    var playBean: ScratchCardPlayBean? = null

    /**
     * Formats the instructions with "50000" and colors the first "6" and the first "50000".
     * Returns null if either is absent, so the title keeps its layout text.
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
        // Searched in the formatted string, so it matches wherever the resource placed the
        // argument.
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
            // The span end of indexOf50000 + 5 covers exactly the five characters of "50000".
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

    fun startGame(
        isFake: Boolean
    ) {
        viewModel.viewModelScope.launch(l0_2.b) {
            GetInfoCoroutine(
                viewModel, isFake
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // -1 when the extra is absent, which matches the field's default.
        fromSource = intent.getIntExtra("intent_key_from", -1)
        GameEntryTracker.Companion.getInstance().setEntrySource(fromSource)

        SystemBarUtils.setup(this, false)
        binding.ivBack.applyBottomMargin()
        WindowUtils.setTransparentStatus(window)
        binding.ivBack.applyTopMargin()
        // Taps within 500 ms of the last handled one are dropped, so back is not triggered twice.
        binding.ivBack.setDebouncedClickListener(500L) {
            onBackPressed()
        }
        binding.scratchView.setEraseStatusListener(ScratchEraseListener(this))
        binding.scratchView.setOnTouchListener(FragmentTouchListener(this))
        viewModel.remainingTimes.observe(this, LiveDataObserver(this))
        viewModel.coins.observe(this, ObserverDispatcher(this))
        viewModel.canPlay.observe(this, SwitchObserver(this))
        viewModel.gameInfo.observe(this, DispatchingLiveDataObserver(this))
        viewModel.playResult.observe(this, PlayResultObserver(this))
        viewModel.reward.observe(this, ChangeObserver(this))
        viewModel.uiState.observe(this, SwitchObserver2(this))
        // The title is replaced only when both markers were found.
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
        // Initial load always passes isFake = false; only startGame can pass true.
        viewModel.viewModelScope.launch(l0_2.b) {
            GetInfoCoroutine(viewModel, false)
        }
        if (!com.facebook.internal.f_2.d(AppStats.instance.application)) {
            ScratchDialog().showDialog(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scratch view's resources once the activity is torn down.
        binding.scratchView.release()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the session on every return to the foreground, not only on first start.
        AppStats.Companion.getInstance().getSession().refresh()
    }

    /**
     * Never calls super.finish(), so any finish() call routes through the ad path. Closing is left
     * to showAdThenFinish.
     */
    override fun finish() {
        showAdThenFinish("LuckyScratch_BackHome")
    }

    /**
     * Uses the same tag as finish(), so back and finish behave alike.
     */
    override fun onBackPressed() {
        showAdThenFinish("LuckyScratch_BackHome")
    }

    // Does not call super, so no instance state is saved.
    override fun onSaveInstanceState(outState: Bundle) {

    }
}
