/*
 * Combines a task completer, a condition-based award click handler and a two-way a_2 dispatcher,
 * each reading the two stored values as its own types.
 */
package com.applovin.exoplayer2.a

import android.view.View
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.l.p_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.adapter.WithdrawAwardConditionAdapter

class x_2(private val first: Any?, private val second: Any?, private val type: Int) :
    p_2.a_2, OnItemChildClickListener {

    /**
     * Fails the task source with the exception if one is given, otherwise completes it with second
     * as the result; the try variants return false instead of throwing if the task is already
     * complete.
     */
    fun a(exception: Exception?) {
        (first as TaskCompletionSource<Any?>).apply {
            val result = second as m6.b0_2?
            if (exception != null) {
                trySetException(exception)
            } else {
                trySetResult(result)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WithdrawAwardConditionAdapter).apply {
            val onSelected = second as ((Int, Award) -> Unit)?
            val award = adapter.getItem(position) as Award
            // Awards in excludedAwards cannot be selected even when their status is 1.
            if (view.id == R.id.cly_body && award.status == 1 && !excludedAwards.contains(award)) {
                // 点击后选择通知
                selectedAward = award
                notifyDataSetChanged()
                onSelected?.invoke(position, award)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (type) {
            0 -> a_2.V(first as b_2.a_2?, second as ac_2?, listener as b_2?)
            else -> a_2.h0(first as b_2.a_2?, second as m_2?, listener as b_2?)
        }
    }
}
