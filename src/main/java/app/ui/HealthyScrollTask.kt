/*
 * Runnable that smooth-scrolls the healthy screen to the water section's top offset, then opens
 * the fragment's water record.
 */
package app.ui

import android.view.View
import com.velteZa.lucky.databinding.FragmentHealthyBinding
import com.velteZa.lucky.ui.fragment.home.HealthyFragment

class HealthyScrollTask(
    view: View,
    private val binding: FragmentHealthyBinding,
    private val fragment: HealthyFragment,
) : Runnable {
    override fun run() {
        binding.scrollView.run {
            smoothScrollTo(0, binding.viewWater.root.top)
        }
        fragment.openWaterRecord()
    }
}
