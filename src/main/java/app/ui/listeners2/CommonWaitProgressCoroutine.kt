/*
 * Copies a stored progress value, capped at 100, onto the dialog's progress bar, and does nothing
 * while binding is null.
 */
package app.ui.listeners2

import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog

class CommonWaitProgressCoroutine(
    private val dialog: CommonWaitCoinDialog,
    private val progress: Int
) {

    fun updateProgress() {
        dialog.binding?.pgbarProgress?.progress = minOf(progress, 100)
    }
}
