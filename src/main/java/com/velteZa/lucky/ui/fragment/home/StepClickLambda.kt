/*
 * Forwards a click to the getGoldText view, so this runs whatever click listener that view already
 * has.
 */
package com.velteZa.lucky.ui.fragment.home

import com.velteZa.lucky.databinding.FragmentStepBinding
import kotlin.jvm.internal.Lambda

internal class StepClickLambda(
    private val binding: FragmentStepBinding
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.binding.getGoldText.performClick()
    }
}
