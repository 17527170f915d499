/*
 * Holds three fixed lookup tables, A, B and C, each mapping an index from 0 to 2 to a string
 * resource for a step push message. An index outside 0..2 yields null from any of them.
 */
package app.notification

import com.healthandfitness.android.luckysteps.R

object PushStepTexts {

    val pushStepTextsA = mapOf(
        0 to R.string.Push_Normal_Step_A_1,
        1 to R.string.Push_Normal_Step_A_2,
        2 to R.string.Push_Normal_Step_A_3,
    )

    val pushStepTextsB = mapOf(
        0 to R.string.Push_Normal_Step_B_1,
        1 to R.string.Push_Normal_Step_B_2,
        2 to R.string.Push_Normal_Step_B_3,
    )

    val pushStepTextsC = mapOf(
        0 to R.string.Push_Normal_Step_C_1,
        1 to R.string.Push_Normal_Step_C_2,
        2 to R.string.Push_Normal_Step_C_3,
    )
}
