package com.velteZa.lucky.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "StepEntity")
data class StepEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var month: String,
    var weekOfMonth: Int,
    var dayOfWeek: Int,
    var date: String,
    var timestamp: Long,
    var step: Int,
    var allStep: Int,
    var targetStep: Int,
    var isExchanged: Int = 0,
    var isReset: Int = 0,
    var isReport: Int = 0,
) {
    /**
     * Leaves out id, month, week, day, target and the reset and report flags.
     */
    override fun toString(): String {
        return "date：$date timestamp:$timestamp step:$step allStep:$allStep isExchanged:$isExchanged "
    }
}
