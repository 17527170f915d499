/*
 * Room data-access interface for weight rows, where each read returns rows sorted by timestamp
 * ascending. Because the date is the entity's primary key, a date maps to at most one row.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WeightDao {
    /**
     * With Room's default conflict strategy, inserting a date that already exists fails and
     * throws. Existing dates go through update instead.
     */
    @Insert
    suspend fun insert(vararg weightEntity: WeightEntity): List<Long>

    @Query("select * from weightentity where date = :date order by timestamp")
    suspend fun query(date: String): List<WeightEntity>

    @Query("select * from weightentity order by timestamp")
    suspend fun queryAll(): List<WeightEntity>

    /**
     * Strictly less than: a row whose timestamp equals the argument is excluded.
     */
    @Query("select * from weightentity where timestamp < :timestamp order by timestamp")
    suspend fun queryLessThan(timestamp: Long): List<WeightEntity>

    @Update
    suspend fun update(weightEntity: WeightEntity)

    @Query("delete from weightentity where date = :date")
    suspend fun delete(date: String)
}
