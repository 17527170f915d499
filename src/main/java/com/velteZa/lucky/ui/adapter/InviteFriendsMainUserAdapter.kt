/*
 * Lists invited users with a one-based row number, the user id as the title, and one of two status
 * labels.
 */
package com.velteZa.lucky.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.InviteListUser

/**
 * 邀請好友用户列表
 */
class InviteFriendsMainUserAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_invite_friends_main_user){


    override fun convert(helper: BaseViewHolder, item: Any) {

        item as InviteListUser

        // adapterPosition is zero-based, so the first row shows 1.
        helper.setText(R.id.tv_number, (helper.adapterPosition + 1).toString())

        helper.setText(R.id.tv_title, item.userId.toString())

        // Status 1 shows tv_registered and hides tv_finish; every other status does the reverse.
        when(item.status){
            1 ->{
                helper.setGone(R.id.tv_finish, true)
                helper.setGone(R.id.tv_registered, false)
            }
            else ->{
                helper.setGone(R.id.tv_finish, false)
                helper.setGone(R.id.tv_registered, true)
            }
        }

    }
}
