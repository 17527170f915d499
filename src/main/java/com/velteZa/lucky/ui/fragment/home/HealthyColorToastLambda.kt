/*
 * Writes the received number as text into the settings row, colored with the t6 color resource,
 * replacing whatever content that row showed.
 */
package com.velteZa.lucky.ui.fragment.home

import kotlin.jvm.internal.Lambda
import app.widget.SettingsItemView

internal class HealthyColorToastLambda(
    private val itemView: SettingsItemView
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        this.itemView.setColoredContent(p1.toString(), com.healthandfitness.android.luckysteps.R.color.t6)
    }
}
