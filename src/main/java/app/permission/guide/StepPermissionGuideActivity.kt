/*
 * Shows a guide page for the step-counting permission with an empty toolbar title. When the user
 * acknowledges it, the page logs the click, starts an ACTIVITY_RECOGNITION request, records in a
 * static flag that the request was launched and closes itself.
 */
package app.permission.guide

import android.Manifest
import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.AppAnalytics
import app.loading.setDebouncedClickListener
import app.widget3.setStatusBarColor
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityStepPermissionGuideBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import permissions.PermissionUtils

class StepPermissionGuideActivity :
    ToolbarActivity<BaseViewModel, ActivityStepPermissionGuideBinding>() {

    override fun initView(bundle: Bundle?) {
        setToolbarTitle("")
        // The show event and the click event below both go through logEvent2 with the same false
        // argument.
        AppAnalytics.instance.logEvent2("Permission_Health_Guid_Show", false)
        setStatusBarColor(this, 
            ContextCompat.getColor(
                this,
                (R.color.c1_1_end)
            )
        )
        setToolbarBackground(
            ContextCompat.getDrawable(
                this,
                (R.drawable.color_c1_1)
            )
        )
        mViewBind.okButton.setDebouncedClickListener(500L) {
            AppAnalytics.instance.logEvent2("Permission_Health_Guid_IKnow_Click", false)
            // The one-element permission array is passed through
            // PermissionUtils.filterPermissions, and the result is used to build the request
            // intent. That intent is started with request code 1025.
            startActivityForResult(
                PermissionUtils.buildRequestIntent(
                    this, PermissionUtils.filterPermissions(
                        arrayOf(
                            Manifest.permission.ACTIVITY_RECOGNITION
                        )
                    )
                ), 1025
            )
            // The flag is a public static field, visible to Java callers through @JvmField.
            // Nothing in this class resets it, so it stays true for the rest of the process.
            permissionRequested = true
            finish()
        }

        // Lottie loads the animation's images from the "healthy" folder in the app's assets.
        mViewBind.lottieView.setImageAssetsFolder("healthy")
    }

    companion object {
        // Set once the activity recognition request has been started from this guide
        @JvmField
        var permissionRequested = false
    }
}
