/*
 * Binds each InviteFriendsTask row's title, coin text, progress bar and claim button, and the task
 * type sets the button's state.
 */
package com.velteZa.lucky.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.InviteFriendsTask

/**
 * 邀請好友任務列表
 */
class InviteFriendsMainTaskAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_invite_friends_main_task){

    init {
        addChildClickViewIds(R.id.tv_get)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {

        item as InviteFriendsTask

        helper.setText(R.id.tv_title, item.title)

        // Only type 2 enables the button; type 3 also shows Finished, and every other type keeps
        // the Get text but stays disabled.
        helper.setEnabled(R.id.tv_get, item.type == 2)

        if(item.type == 3){
            helper.setText(R.id.tv_get, R.string.Finished)
        }else{
            helper.setText(R.id.tv_get, R.string.Invite_Friends_Get)
        }

        helper.setText(R.id.tv_coin, item.strCoin)


        val progressBar: ProgressBar = helper.getView(R.id.pgbar_progress)
        progressBar.setProgress(item.progress)

    }
}
