/*
 * Room table row holding one weight reading per date, because the date string is the primary key.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WeightEntity")
data class WeightEntity(
    @PrimaryKey
    var date: String, // 日期
    var month: String, // 月份
    var weight: Float, // 体重
    var timestamp: Long // 记录时间
)
