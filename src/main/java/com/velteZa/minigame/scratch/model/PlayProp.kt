/*
 * Lists the scratch card symbols, each pairing a numeric code with a normal drawable and a grey
 * drawable.
 */
package com.velteZa.minigame.scratch.model

import androidx.annotation.DrawableRes
import com.healthandfitness.android.luckysteps.R

/**
 * Codes run 1 to 10 in declaration order, so each entry's code equals its ordinal plus one;
 * inserting or reordering entries would break that match.
 */
enum class PlayProp(val code: Int, @DrawableRes val resId: Int, @DrawableRes val grayResId: Int) {
    GREEN_DIAMOND(1, R.drawable.scratch_svg_green_diamond, R.drawable.scratch_svg_green_diamond_grey),
    MAGIC_BOTTLE(2, R.drawable.scratch_svg_magicbottle, R.drawable.scratch_svg_magicbottle_grey),
    CANDY(3, R.drawable.scratch_svg_candy, R.drawable.scratch_svg_candy_grey),
    WIND_CHIME(4, R.drawable.scratch_svg_wind_chime, R.drawable.scratch_svg_wind_chime_grey),
    RAINBOW(5, R.drawable.scratch_svg_rainbow, R.drawable.scratch_svg_rainbow_grey),
    GIFT(6, R.drawable.scratch_svg_gift, R.drawable.scratch_svg_gift_grey),
    KITTY(7, R.drawable.scratch_svg_kitty, R.drawable.scratch_svg_kitty_grey),
    CRY(8, R.drawable.scratch_svg_cry, R.drawable.scratch_svg_cry_grey),
    CROWN(9, R.drawable.scratch_svg_crown, R.drawable.scratch_svg_crown_grey),
    WINDMILL(10, R.drawable.scratch_svg_windmill, R.drawable.scratch_svg_windmill_grey),
}
