/*
 * When run, puts a captured bitmap into the step-two target image view.
 */
package app.belretro

import app.guide.BelreTroLayout

class Step2BitmapRunnable(val guideHost: BelreTroLayout, val snapshot: android.graphics.Bitmap): Runnable{
    override fun run() {
        guideHost.step2IvTargetView.setImageBitmap(snapshot)
    }
}
