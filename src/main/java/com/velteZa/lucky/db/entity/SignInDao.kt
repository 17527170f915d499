/*
 * Room queries over sign-in rows, each querySignIn overload filtering by one date, a date up to a
 * timestamp, a set of dates, or a month and week, always ordered by timestamp. Since date is the
 * primary key, a single-date query yields at most one row.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SignInDao {
    @Query("select * from signinentity where date = :date order by timestamp")
    suspend fun querySignIn(date: String): List<SignInEntity>

    @Query("select * from signinentity where date = :time and timestamp <= :current order by timestamp")
    suspend fun querySignIn(time: String, current: Long): List<SignInEntity>

    @Query("select * from signinentity where date in (:date) order by timestamp")
    suspend fun querySignIn(date: Array<String>): List<SignInEntity>

    @Query("select * from signinentity where month = :month and weekOfMonth = :weekOfMonth order by timestamp")
    suspend fun querySignIn(month: String, weekOfMonth: Int): List<SignInEntity>

    @Query("select * from signinentity order by timestamp")
    suspend fun queryAll(): List<SignInEntity>

    /**
     * Inserting a date that already exists fails with a constraint error, as no conflict strategy
     * is set.
     */
    @Insert
    suspend fun insert(vararg signIn: SignInEntity): List<Long>

    @Update(entity = SignInEntity::class)
    suspend fun update(signIn: SignInEntity)

    @Query("delete from signinentity where date = :date")
    suspend fun delete(date: String)
}
