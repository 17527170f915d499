/*
 * Lets the user view and edit the water-drinking settings: daily target, cup capacity, reminder
 * switch, reminder start and end times, and reminder interval. Each row gets a title and a click
 * handler that opens an input or time-picker dialog. On confirm, the value is written to AppPrefs,
 * encoded into MMKV under its own key, and the row text is refreshed. Only target and cup changes
 * call setResult(RESULT_OK). Amounts are shown with an ml suffix, the interval with min, and times
 * as stored.
 */
package app.water

import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.AppAnalytics
import app.permission.AppPrefs
import app.widget3.setStatusBarColor
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityWaterSettingBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.dialog.CommonInputDialog
import com.velteZa.lucky.ui.dialog.CommonTimePickerDialog
import com.velteZa.lucky.ui.viewmodel.AchieveViewModel
import com.tencent.mmkv.MMKV
import listener.WaterSwitchListener

class WaterSettingActivity : ToolbarActivity<AchieveViewModel, ActivityWaterSettingBinding>() {

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    /**
     * Every row is built in the same order: title and click handler, then the current stored value
     * in colour t6, then footer icon 1. So each row shows its saved value before any dialog is
     * opened.
     */
    override fun initView(b: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Setup))
        AppAnalytics.logEvent2("Health_Setting_Show", false)
        // The startup text uses this colorId, while the save callbacks pass R.color.t6 directly,
        // so both paths paint the value in the same colour.
        val colorId = R.color.t6
        mViewBind.apply {
            target.setHeadIconAndTitle(
                null,
                title = getString(R.string.Target),
            ) {
                AppAnalytics.logEvent2("Health_Setting_Goal_Click", false)
                AppAnalytics.logEvent2("Health_Settings_TargetPopup_Show", false)
                // CommonInputDialog receives 4 and the current target as its starting value. The
                // first lambda gets the confirmed value and the second runs on cancel, where only
                // a cancel event is logged.
                CommonInputDialog(4, AppPrefs.healthyWaterVolumeTarget, {
                    AppPrefs.healthyWaterVolumeTarget = it
                    // The MMKV write comes after AppPrefs is updated, and any exception is printed
                    // and swallowed. A failed write therefore still leaves the new AppPrefs value,
                    // the refreshed row text and the result in place.
                    try {
                        // Fall back to the default MMKV instance when none is set
                        (c_2.g ?: MMKV.defaultMMKV()).encode("key_healthy_water_volume_target", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppAnalytics.logEvent2("Health_Settings_TargetPopup_Save_Click", false)
                    target.setColoredContent(
                        "${AppPrefs.healthyWaterVolumeTarget} ml",
                        R.color.t6
                    )
                    // RESULT_OK tells the launching screen that the target changed. Android
                    // delivers it only once this activity finishes, and repeated saves keep the
                    // same result.
                    setResult(RESULT_OK)
                }, {
                    AppAnalytics.logEvent2("Health_Settings_TargetPopup_Cancel_Click", false)
                }).showDialog(supportFragmentManager)
            }
            target.setColoredContent(
                "${AppPrefs.healthyWaterVolumeTarget} ml",
                colorId
            )
            target.setFooterIcon(1)
            waterCup.setHeadIconAndTitle(
                null,
                title = getString(R.string.Cup_capacity),
            ) {
                AppAnalytics.logEvent2("Health_Setting_Cup_Click", false)
                AppAnalytics.logEvent2("Health_Settings_WaterCupCapacityPopup_Show", false)
                // This mirrors the target row but passes 5 and the cup capacity. On save it
                // updates the cup preference, the cup MMKV key and the cup row, then sets
                // RESULT_OK.
                CommonInputDialog(5, AppPrefs.healthyWaterCupCapacity, {
                    AppPrefs.healthyWaterCupCapacity = it
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode("key_healthy_water_cup_capacity", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppAnalytics.logEvent2("Health_Settings_CupCapacityPopup_Save_Click", false)
                    waterCup.setColoredContent(
                        "${AppPrefs.healthyWaterCupCapacity} ml",
                        R.color.t6
                    )
                    setResult(RESULT_OK)
                }, {
                    AppAnalytics.logEvent2("Health_Settings_CupCapacityPopup_Cancel_Click", false)
                }).showDialog(supportFragmentManager)
            }
            waterCup.setColoredContent(
                "${AppPrefs.healthyWaterCupCapacity} ml",
                colorId
            )
            waterCup.setFooterIcon(1)
            // The listener is attached before the stored switch state is applied, so that initial
            // setChecked call may reach WaterSwitchListener as well.
            waterSwitch.setOnCheckedChangeListener(WaterSwitchListener(this@WaterSettingActivity))
            waterSwitch.setChecked(AppPrefs.healthyWaterRewindSwitch)
            waterRemindStart.setHeadIconAndTitle(
                null,
                title = getString(R.string.Reminder_start_time) + ":",
            ) {
                // The time picker opens on the stored start time. Its confirm callback stores the
                // picked value, encodes it into MMKV and writes it straight back into the row.
                CommonTimePickerDialog(
                    getString(R.string.Reminder_start_time),
                    AppPrefs.healthyWaterRewindStart, {
                        AppPrefs.healthyWaterRewindStart = it
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_healthy_water_rewind_start", it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        waterRemindStart.setContent(it)
                    }).showDialog(supportFragmentManager)
            }
            waterRemindStart.setColoredContent(
                AppPrefs.healthyWaterRewindStart, colorId
            )
            waterRemindStart.setFooterIcon(1)

            waterRemindEnd.setHeadIconAndTitle(
                null,
                title = getString(R.string.Reminder_end_time) + ":",
            ) {
                // This works like the start-time row but reads and writes the reminder end time
                // under its own MMKV key.
                CommonTimePickerDialog(
                    getString(R.string.Reminder_end_time),
                    AppPrefs.healthyWaterRewindEnd, {
                        AppPrefs.healthyWaterRewindEnd = it
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_healthy_water_rewind_end", it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        waterRemindEnd.setContent(it)
                    }).showDialog(supportFragmentManager)
            }
            waterRemindEnd.setColoredContent(
                AppPrefs.healthyWaterRewindEnd, colorId
            )
            waterRemindEnd.setFooterIcon(1)

            waterRemindMargin.setHeadIconAndTitle(
                null,
                title = getString(R.string.interval) + ":",
            ) {
                // The cancel callback is null, so cancelling the interval dialog does nothing.
                // Saving an interval also does not call setResult, unlike the target and cup rows.
                CommonInputDialog(6, AppPrefs.healthyWaterRewindMargin, {
                    AppPrefs.healthyWaterRewindMargin = it
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode("key_healthy_water_rewind_margin", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    waterRemindMargin.setColoredContent(
                        "${AppPrefs.healthyWaterRewindMargin} min",
                        R.color.t6
                    )
                }, null).showDialog(supportFragmentManager)
            }
            // The interval shows as the stored number plus min, for example a stored 30 displays
            // as 30 min.
            waterRemindMargin.setColoredContent(
                "${AppPrefs.healthyWaterRewindMargin} min",
                colorId
            )

            waterRemindMargin.setFooterIcon(1)


        }

    }

    /**
     * Nothing is loaded here because initView reads every value straight from AppPrefs when it
     * builds the rows.
     */
    override fun initData() {

    }
}
