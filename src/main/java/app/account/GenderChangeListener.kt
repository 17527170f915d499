/*
 * Ignores the chosen gender string and only redraws the activity's displayed values.
 */
package app.account

class GenderChangeListener(
    val activity: UserInfoActivity
) : (String) -> Unit {
    override fun invoke(selectedGender: String) {
        activity.refreshDisplayValues()
    }
}
