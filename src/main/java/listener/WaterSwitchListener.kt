package listener

import android.widget.CompoundButton
import app.permission.AppPrefs
import app.water.WaterSettingActivity
import com.google.gson.internal.c_2

/**
 * The water reminder switch of the water settings screen: keeps the new state in AppPrefs and, like
 * the screen's other settings, mirrors it to its MMKV key, which the reminder push reads.
 */
class WaterSwitchListener(private val activity: WaterSettingActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPrefs.healthyWaterRewindSwitch = isChecked
        c_2.f.v(AppPrefs.KEY_HEALTHY_WATER_REWIND_SWITCH, isChecked, false)
    }
}
