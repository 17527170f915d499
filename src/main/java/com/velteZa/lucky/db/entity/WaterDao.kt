/*
 * Room access to water rows by date or in full, ordered by timestamp; update and delete match a
 * row by its auto-incremented id.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WaterDao {
    @Query("select * from waterentity where date = :date order by timestamp")
    suspend fun query(date: String): List<WaterEntity>

    @Query("select * from waterentity order by timestamp")
    suspend fun queryAll(): List<WaterEntity>

    @Insert
    suspend fun insert(vararg water: WaterEntity): List<Long>

    @Update
    suspend fun update(water: WaterEntity)

    @Query("delete from waterentity where id = :id")
    suspend fun delete(id: Long)
}
