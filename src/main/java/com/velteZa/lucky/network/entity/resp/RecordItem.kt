/*
 * Holds one coin-change record that Gson parses, with each snake_case JSON key bound to a mutable
 * field.
 */
package com.velteZa.lucky.network.entity.resp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a plain Int, with no defaults and no conversion.
 */
data class RecordItem(

    /**
     * 类型
     */
    @b_2("type")
    var type: Int,

    /**
     * 	变动类型
     */
    @b_2("change_type")
    var changeType: Int,

    /**
     * 金币数量
     */
    @b_2("gcoin")
    var gcoin: Int,

    /**
     * 创建时间
     */
    @b_2("create_time")
    var createTime: Int
)
