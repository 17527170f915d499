/*
 * Shows the achievements screen. initData starts a background load through AchieveDataCoroutine,
 * and createObserver watches the view model's mainData. An AchieveUpdatedEvent on the application
 * event bus starts the same load again. initView colours the status bar and toolbar, and
 * setEmptyVisible swaps the scrolling body for a progress overlay that is created on first use.
 */
package app.achieve2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import app.achieve2.event.AchieveUpdatedEvent
import app.coroutines.AchieveDataCoroutine
import app.belretro.ProgressOverlayView
import app.ui.listeners.LiveDataObserver
import app.widget3.setStatusBarColor

import analytics.AppAnalytics

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityAchieveBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.viewmodel.AchieveViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchieveActivity : ToolbarActivity<AchieveViewModel, ActivityAchieveBinding>() {

    companion object {
    }

    /**
     * Stays null until the first setEmptyVisible(true). After that the same instance is reused, so
     * only setEmptyVisible should create it.
     */
    var emptyView : ProgressOverlayView? = null

    /**
     * Event collection is bound to this activity's lifecycle at the CREATED state on the immediate
     * main dispatcher. The reload itself is moved to IO.
     */
    override fun createObserver() {
        (mViewModel.mainData.observe(this, LiveDataObserver(this, 4)))
        // Reload the achievements whenever an update event is posted
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            AchieveUpdatedEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: AchieveUpdatedEvent ->
            mViewModel.viewModelScope.launch(Dispatchers.IO) { AchieveDataCoroutine(mViewModel).invokeSuspend() }
        }
    }

    override fun initData() {
        // A new AchieveDataCoroutine is built for each load. It runs on IO inside viewModelScope,
        // so it is cancelled only when the view model is cleared, not when the activity is
        // destroyed.
        mViewModel.viewModelScope.launch(Dispatchers.IO) { AchieveDataCoroutine(mViewModel).invokeSuspend() }

        AppAnalytics.instance.logEvent2("Achieve_Show", false)

    }

    override fun initView(bundle: Bundle?) {
        // setStatusBarColor in WindowUtilsKt clears the translucent status flag before applying
        // the colour.
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Achievement))
    }

    /**
     * The overlay is created once, on first show, and appended full size at the end of rootView
     * so it draws above earlier children; later calls only toggle it and the body.
     */
    fun setEmptyVisible(b: Boolean) {
        if (b) {
            if (emptyView == null) {
                emptyView = ProgressOverlayView(this)
                mViewBind.rootView.addView(emptyView, -1,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
            emptyView?.visibility = View.VISIBLE
            // GONE rather than INVISIBLE, so the hidden body takes no layout space under the
            // overlay.
            mViewBind.scrollBody.visibility = View.GONE
        } else {
            // If the overlay was never created, the safe call does nothing, but the body is still
            // made visible.
            emptyView?.visibility = View.GONE
            mViewBind.scrollBody.visibility = View.VISIBLE
        }
    }
}
