/*
 * Saves today's weight so repeated calls on the same day overwrite one row rather than adding
 * rows. It looks up records by the yyyy-MM-dd date and updates the last one found, or inserts a
 * new entity carrying the date, the yyyy-MM month and the current time.
 */
package app.network.config

import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.WeightEntity
import ui.insets.DateUtils

/**
 * 持久化体重数据
 * 将体重数据保存到本地数据库
 * 支持每日体重数据的更新，如果已有数据则更新，否则插入新记录
 */
suspend fun saveWeight(currentWeight: Float) {
    // 获取体重数据访问对象实例
    val weightDao = SQLDatabase.getDatabase().weightDao()
    // 获取当前日期（格式：yyyy-MM-dd）
    val currentDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
    // 获取当前年月（格式：yyyy-MM）
    val currentMonth = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")

    // 查询当前日期是否已有体重记录
    val existingRecords = weightDao.query(currentDate)

    if (existingRecords.isNotEmpty()) {
        // 如果已有记录，更新最后一条记录的体重值
        val record = existingRecords[existingRecords.size - 1]
        // Only the weight changes; the row keeps its original date, month and timestamp.
        record.weight = currentWeight
        weightDao.update(record)
    } else {
        // 如果没有记录，创建新的体重记录并插入
        weightDao.insert(
            WeightEntity(
                date = currentDate,
                month = currentMonth,
                weight = currentWeight,
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
