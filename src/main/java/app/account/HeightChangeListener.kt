package app.account

import app.permission.AppPrefs
import com.google.gson.internal.i_2

class HeightChangeListener(
    val activity: UserInfoActivity
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The dialog value is converted with AppPrefs.company before it is stored.
        AppPrefs.setUserHeight(i_2.centimeter2Inch(value, AppPrefs.company, 0))
        activity.refreshDisplayValues()
    }
}
