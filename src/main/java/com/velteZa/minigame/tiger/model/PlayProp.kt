/*
 * Lists the reel symbols, each with a numeric code and a drawable resource, and renders a symbol's
 * drawable into a bitmap for a given context.
 */
package com.velteZa.minigame.tiger.model

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.healthandfitness.android.luckysteps.R

enum class PlayProp(val code: Int, val imgResId: Int) {
    CHERRY(1, R.drawable.tiger_ic_prop_cherry),
    LEMON(2, R.drawable.tiger_ic_prop_lemon),
    GRAPE(3, R.drawable.tiger_ic_prop_grape),
    DIAMONDS(4, R.drawable.tiger_ic_prop_diamonds),
    SEVEN(5, R.drawable.tiger_ic_prop_7),
    ;

    /**
     * If the drawable cannot be resolved, the !! assertion throws a NullPointerException.
     */
    fun getBitmap(context: Context): Bitmap {
        return ContextCompat.getDrawable(context,imgResId)!!.toBitmap()
    }
}
