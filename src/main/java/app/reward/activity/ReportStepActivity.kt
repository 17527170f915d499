/*
 * Toolbar screen for a step record. launch stores a ReportFragment.ReportType in the intent. Each
 * onStart reads that type back and posts it, wrapped in FacebookSdkInfo, on the application-scoped
 * event bus, keyed by that class's name. The activity must be started through launch so the extra
 * is present.
 */
package app.reward.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import events.FacebookSdkInfo
import app.widget3.setStatusBarColor
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityReportStepBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.fragment.home.ReportFragment
import com.safedk.android.utils.Logger

class ReportStepActivity :
    ToolbarActivity<BaseViewModel, ActivityReportStepBinding>() {

    companion object {
        fun launch(context: Context, type: ReportFragment.ReportType) {
            startActivityLogged(context, Intent().apply {
                setClass(context, ReportStepActivity::class.java)
                // This key must match the one read in onStart; ReportType is stored as a
                // Serializable extra.
                putExtra("key_report_step_type", type)
            })
        }

        // Logs the call through SafeDK before starting the activity
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after logging, without starting anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Step_Record))
    }

    override fun onStart() {
        super.onStart()
        // Precondition: the activity was started through launch; with no extra, the cast to the
        // non-null type throws.
        val type = intent.getSerializableExtra("key_report_step_type") as ReportFragment.ReportType
        // Because this runs on every onStart, coming back to the screen posts the event again.
        val event = FacebookSdkInfo(type)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(FacebookSdkInfo::class.java.name, event)
    }
}
