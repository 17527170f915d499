/*
 * One sign-in row per date string, date being the primary key; the other fields are stored as
 * given.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SignInEntity")
data class SignInEntity(
    @PrimaryKey
    var date: String,
    var month: String,
    var weekOfMonth: Int,
    var dayOfWeek: Int,
    var isGetReward: Int,
    var baseCoins: Int,
    var timestamp: Long
)
