/*
 * Runnable that puts a captured bitmap on the host's step-4 target image view when it runs.
 */
package app.belretro

import android.graphics.Bitmap
import app.guide.BelreTroLayout

/**
 * 把截取好的位图设置到第 4 步的目标图片视图上。
 */
class BitmapSetter(private val host: BelreTroLayout, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        host.step4IvTargetView.setImageBitmap(bitmap)
    }
}
