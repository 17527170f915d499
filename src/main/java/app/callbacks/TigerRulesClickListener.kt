/*
 * On click, notifies TigerRepository of the rules tap, then shows a new GarroZoRulesDialog with an
 * empty fragment tag.
 */
package app.callbacks

import android.view.View
import com.velteZa.minigame.tiger.dialog.GarroZoRulesDialog
import app.tiger.TigerRepository
import tiger.ui.activity.GarroZoActivity

class TigerRulesClickListener(private val activity: GarroZoActivity) : (View)->Unit {
    override fun invoke(view: View){
        TigerRepository.onRulesClick()
        GarroZoRulesDialog().show(activity.supportFragmentManager, "")
    }

    }
