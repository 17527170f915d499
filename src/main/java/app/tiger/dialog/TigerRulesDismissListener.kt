/*
 * A click action that dismisses the rules dialog it was built with and ignores the clicked view.
 */
package app.tiger.dialog

import com.velteZa.minigame.tiger.dialog.GarroZoRulesDialog

class TigerRulesDismissListener(val dialog: GarroZoRulesDialog) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
    }
}
