package com.velteZa.lucky.ui.fragment.home

import analytics.AppAnalytics
import kotlin.jvm.internal.Lambda
import app.loading.showFragmentLoading

internal class MeSignOutLambda(
    private val fragment: MeFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {

    /**
     * The Int argument is not used. The loading dialog is shown before logout is called.
     */
    override fun invoke(p1: Int) {
        fragment.showFragmentLoading("", 2000)
        fragment.mViewModel.logout()
        AppAnalytics.logEvent2("Sign_Out_Click", false)
    }
}
