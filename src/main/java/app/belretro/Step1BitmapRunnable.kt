/*
 * When run, puts a captured bitmap into the step-one target image view.
 */
package app.belretro

import app.guide.BelreTroLayout

class Step1BitmapRunnable(val guideHost: BelreTroLayout, val snapshot: android.graphics.Bitmap): Runnable{
    override fun run() {
        guideHost.step1IvTargetView.setImageBitmap(snapshot)
    }
}
