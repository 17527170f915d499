/*
 * Describes lucky wheel play counts, timing values and play_list entries, all parsed by Gson from
 * the annotated keys.
 */
package com.landator.network.game.entity.resp

import com.google.gson.annotations.SerializedName as b_2

/**
 * playList is nullable, so a response without play_list leaves it null.
 */
data class LuckyWheelInfoBean(
        @b_2(value = "total_count")
        var totalCount: Int,
        @b_2(value = "left_count")
        var leftCount: Int,
        @b_2(value = "play_list")
        var playList:List<PlayList>?,

        @b_2(value = "duration")
        val duration:Int,

        @b_2(value = "interval")
        var interval:Int = 0,
        @b_2(value = "cd_time")
        var cdTime:Int = 0
){
    /**
     * date sits in the class body, so equals, hashCode, copy and toString ignore it.
     */
    var date :Int = 0

    /**
     * Each entry reads idx and turntableIdx from separate keys.
     */
    data class PlayList(
            @b_2(value = "idx")
            var idx: Int,
            @b_2(value = "gcoin")
            var gcoin:Int,
            @b_2(value = "status")
            var status: Int,
            @b_2(value = "type")
            var type:Int ,
            @b_2(value = "turntable_idx")
            var turntableIdx :Int

    )


}
