/*
 * Wraps two untyped values for three callbacks: selecting an award in a cash withdrawal list,
 * delivering a login activity result, and invoking a_2.E with a listener.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.applovin.exoplayer2.l.p_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.facebook.internal.d_2
import com.facebook.login.LoginManager
import com.facebook.login.v_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.adapter.WithdrawCashNormalAdapter

class w_2(private val first: Any?, private val second: Any?) :
    p_2.a_2, ActivityResultCallback<Any?>, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WithdrawCashNormalAdapter).apply {
            val onSelected = second as ((Int, Award) -> Unit)?
            val award = adapter.getItem(position) as Award
            // Only a tap on cly_body for an award with status 1 selects it; notifyDataSetChanged
            // then redraws every row before the optional callback runs.
            if (view.id == R.id.cly_body && award.status == 1) {
                // 点击后选择通知
                selectedAward = award
                notifyDataSetChanged()
                onSelected?.invoke(position, award)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val loginCallback = first as LoginManager.a_2
        val launcherHolder = second as v_2
        // The result must be a pair of a numeric code and a possibly null Intent, which are
        // forwarded together with the Login request code.
        val pair = result as Pair<*, *>
        loginCallback.b.onActivityResult(
            d_2.c_2.Login.a(),
            (pair.first as Number).toInt(),
            pair.second as Intent?
        )
        // This runs only after forwarding, so the handler has the result before the launcher is
        // released.
        launcherHolder.a?.unregister()
        launcherHolder.a = null
    }

    override fun invoke(listener: Any?) {
        a_2.E(first as b_2.a_2?, second as String?, listener as b_2?)
    }
}
