/*
 * Runnable smooth-scrolling the income scroll view vertically to the today-task section's top
 * offset.
 */
package app.ui

import android.view.View
import com.velteZa.lucky.databinding.FragmentIncomeBinding

class IncomeScrollTask(
    view: View,
    private val binding: FragmentIncomeBinding,
) : Runnable {
    override fun run() {
        binding.scrollView.run {
            smoothScrollTo(0, binding.viewTodayTask.root.top)
        }
    }
}
