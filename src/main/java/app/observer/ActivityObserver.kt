package app.observer

import androidx.lifecycle.Observer
import app.achieve2.AchieveDetailActivity

/**
 * Observer that hands a LiveData emission to a screen, chosen by kind like the other observers
 * here. Kind 5 is the only one in use: an AchieveDetailActivity target, whose medal grid is
 * replaced by the emitted level list.
 */
class ActivityObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> (target as AchieveDetailActivity).medalAdapter.setList(value as Collection<Any>?)
        }
    }
}
