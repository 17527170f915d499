/*
 * Room queries over step rows, of which a date may hold several. Most reads skip rows with
 * isReset=1, so resetStep hides a day's rows without deleting them, while queryStepAll and
 * queryStepAllBySortId still return them. Reads order either by timestamp or by id, and id follows
 * insert order.
 */
package com.velteZa.lucky.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StepDao {
    @Query("select * from stepentity where date = :date and isReset=0 order by timestamp")
    suspend fun queryStep(date: String): List<StepEntity>

    @Query("select * from stepentity where date = :date order by timestamp")
    suspend fun queryStepAll(date: String): List<StepEntity>

    @Query("select * from stepentity where date = :date order by id")
    suspend fun queryStepAllBySortId(date: String): List<StepEntity>

    @Query("select * from stepentity where date = :time and isReset=0 and timestamp <= :current  order by id")
    suspend fun queryStepBySortId(time: String, current: Long): List<StepEntity>

    @Query("select * from stepentity where date = :date and isReset=0 order by id")
    suspend fun queryStepBySortId(date: String): List<StepEntity>

    @Query("select * from stepentity where date = :time and isReset=0 order by id")
    suspend fun queryStepBySortId2(time: String): List<StepEntity>

    /**
     * With >= here and < in queryStepForLess, a row whose timestamp equals current falls only into
     * this result, and the two together return each non-reset row once.
     */
    @Query("select * from stepentity where isReset=0 and timestamp >= :current  order by timestamp")
    suspend fun queryStepForGreater(current: Long): List<StepEntity>

    @Query("select * from stepentity where isReset=0 and timestamp < :current  order by timestamp")
    suspend fun queryStepForLess(current: Long): List<StepEntity>

    /**
     * An empty array matches no rows.
     */
    @Query("select * from stepentity where date in (:date) and isReset=0 order by timestamp")
    suspend fun queryStep(date: Array<String>): List<StepEntity>

    @Query("select * from stepentity where month = :month and isReset=0 and weekOfMonth = :weekOfMonth order by timestamp")
    suspend fun queryStep(month: String, weekOfMonth: Int): List<StepEntity>

    @Query("select * from stepentity where month = :month and isReset=0 order by timestamp")
    suspend fun queryStepByMonth(month: String): List<StepEntity>

    @Query("select * from stepentity where isReset=0 order by timestamp")
    suspend fun queryAll(): List<StepEntity>

    /**
     * Returns the generated row ids in argument order.
     */
    @Insert
    suspend fun insert(vararg step: StepEntity): List<Long>

    @Update(entity = StepEntity::class)
    suspend fun update(step: StepEntity)

    /**
     * Removes every row of the date, reset or not, unlike resetStep, which only flags them.
     */
    @Query("delete from stepentity where date = :date")
    suspend fun delete(date: String)

    /**
     * Marks a single row by id, whereas resetStep and reportStep mark all rows of a date, reset
     * rows included.
     */
    @Query("update stepentity set isExchanged = 1 where id =:id ")
    suspend fun exchangeStep(id: Long)

    @Query("update stepentity set isReset = 1 where date = :date ")
    suspend fun resetStep(date: String)

    @Query("update stepentity set isReport = 1 where date = :date ")
    suspend fun reportStep(date: String)
}
