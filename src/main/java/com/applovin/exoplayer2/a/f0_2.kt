/*
 * Holds two untyped values and, in each callback, casts them to what that callback needs, so a
 * wrong pairing fails with ClassCastException only when that callback runs. The click handler
 * treats them as a target-steps dialog and its binding, while the other methods forward them to b,
 * j or a_2.G.
 */
package com.applovin.exoplayer2.a

import android.view.View
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.l.p_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velteZa.lucky.databinding.DialogTargetStepsBinding
import com.velteZa.lucky.ui.dialog.TargetStepsDialog
import p5.j_2
import q5.i_2

class f0_2(private val first: Any?, private val second: Any?) :
    p_2.a_2,
    r5.b_2.a_2<Any?>,
    c7.a_2.a_3<Any?>,
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as TargetStepsDialog).apply {
            val binding = second as DialogTargetStepsBinding
            selectedSteps = adapter.getItem(position) as Int
            // 点击后选择通知
            val stepsAdapter = mAdapter
            stepsAdapter.selectedTarget = selectedSteps
            // Redraws every row, so the previously selected row is cleared as well as the new one
            // marked.
            stepsAdapter.notifyDataSetChanged()
            binding.apply {
                ivEdit.visibility = View.VISIBLE
                etEdit.visibility = View.GONE
            }
        }
    }

    override fun b(provider: c7.b_2<Any?>) {
        (first as c7.a_2.a_3<Any?>).b(provider)
        (second as c7.a_2.a_3<Any?>).b(provider)
    }

    override fun execute(): Any? {
        (first as j_2).c.j(second as Iterable<i_2>?)
        return null
    }

    override fun invoke(listener: Any?) {
        a_2.G(first as b_2.a_2?, second as e_2?, listener as b_2?)
    }
}
