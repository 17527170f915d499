/*
 * Shows and edits the user's gender, step length, height and weight. Each row opens a dialog whose
 * listener writes the new value to AppPrefs and then calls refreshDisplayValues. That method
 * rereads every value from AppPrefs rather than taking it from the listener. The collected data is
 * reported once, when the screen is destroyed.
 */
package app.account

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.analytics.UserInfoEvent
import app.permission.AppPrefs
import app.util.roundTo
import app.widget3.setStatusBarColor
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityMydataBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.dialog.CommonInputDialog
import com.velteZa.lucky.ui.dialog.EditGenderDialog

class UserInfoActivity : ToolbarActivity<BaseViewModel, ActivityMydataBinding>() {

    companion object {
        const val flag = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Setup_MyInformation))
    }

    override fun initData() {
        mViewBind.itemGender.setHeadIconAndTitle(null, getString(R.string.Setup_MyInformation_Gender)) {
            val dialog = EditGenderDialog(GenderChangeListener(this))
            dialog.showDialog(supportFragmentManager)
        }
        mViewBind.itemGender.setFooterIcon(1)

        mViewBind.itemStepLength.setHeadIconAndTitle(null, getString(R.string.Setup_MyInformation_StepLength)) {
            // The dialog's starting value uses the same fallback chain as refreshDisplayValues, so
            // the two must change together. It takes a stored length, else 40% of the height (175
            // × 0.4 = 70 before roundTo), else a gender default; -1f marks an unset value.
            val defaultStepLengthCm = when {
                AppPrefs.userStepLength != -1f -> AppPrefs.userStepLength
                AppPrefs.userHeight != -1f -> roundTo(AppPrefs.userHeight * 0.4f, 1)
                // Use male default (68cm) if gender is male (0), female default (64cm) if female (1)
                AppPrefs.userGender == 0 -> 68f  // Male default
                else -> 64f  // Female default
            }
            val dialog = CommonInputDialog(3, defaultStepLengthCm, StepLengthChangeListener(this), null)
            dialog.showDialog(supportFragmentManager)
        }
        mViewBind.itemStepLength.setFooterIcon(1)

        mViewBind.itemHeight.setHeadIconAndTitle(null, getString(R.string.NewUserGuid_PersonalData_Height)) {
            // Height and weight dialogs start from the rounded values in AppPrefs, and their
            // listeners convert the entry with AppPrefs.company before storing it.
            val dialog = CommonInputDialog(1, AppPrefs.getHeightRounded(), HeightChangeListener(this), null)
            dialog.showDialog(supportFragmentManager)
        }
        mViewBind.itemHeight.setFooterIcon(1)

        mViewBind.itemWeight.setHeadIconAndTitle(null, getString(R.string.NewUserGuid_PersonalData_Weight)) {
            val dialog = CommonInputDialog(2, AppPrefs.getWeightRounded(), WeightChangeListener(this), null)
            dialog.showDialog(supportFragmentManager)
        }
        mViewBind.itemWeight.setFooterIcon(1)

        refreshDisplayValues()
    }

    fun refreshDisplayValues() {
        // Only gender 0 shows Male; any other value shows Female.
        val genderText = if (AppPrefs.userGender == 0) R.string.NewUserGuid_Male else R.string.NewUserGuid_Female
        mViewBind.itemGender.setColoredContent(getString(genderText), R.color.c5)

        val stepLength = when {
            AppPrefs.userStepLength != -1f -> AppPrefs.userStepLength
            AppPrefs.userHeight != -1f -> roundTo(AppPrefs.userHeight * 0.4f, 1)
            AppPrefs.userGender == 0 -> 68f
            else -> 64f
        }
        // toInt truncates, so equality with the original means a whole number: 70.0 shows as "70",
        // while 68.4 stays "68.4".
        val stepLengthInt = stepLength.toInt()
        // Whole numbers are shown without a decimal part
        mViewBind.itemStepLength.setColoredContent(
            if (stepLength == stepLengthInt.toFloat()) stepLengthInt.toString() else stepLength.toString(),
            R.color.c5
        )

        // Height and weight text come ready-formatted from AppPrefs.
        mViewBind.itemHeight.setColoredContent(AppPrefs.getHeightText(), R.color.c5)
        mViewBind.itemWeight.setColoredContent(AppPrefs.getWeightText(), R.color.c5)
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, so edits made in any dialog during the visit are
        // reported together, once.
        UserInfoEvent.reportUserInfo()
    }
}
