package com.velteZa.lucky.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WaterEntity")
data class WaterEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var date: String, // 日期
    var water: Int, // 喝水量
    var waterCup: Int, // 喝水杯数
    var timestamp: Long // 记录时间
)
