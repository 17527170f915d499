/*
 * Saves each entry in the map to the weight table and then reloads the view model's weight list.
 */
package app.coroutines

import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.WeightEntity
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import app.permission.AppPrefs
import ui.insets.DateUtils

suspend fun saveWeightCoroutine(
    weightsByDate: LinkedHashMap<String, WeightEntity>,
    healthyViewModel: HealthyModel
) {
    //体重
    val reportList = weightsByDate.values
    val nowDate: String = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")

    //保存体重数据
    reportList.forEach {
        val weightDao = SQLDatabase.getDatabase().weightDao()
        when {
            // A weight of 0 deletes that date's row and skips the today check, so the stored user
            // weight keeps its previous value.
            it.weight == 0.0F -> {
                // 体重为0则删除，不更新今日体重
                weightDao.delete(it.date)
                return@forEach
            }
            weightDao.query(it.date).isNotEmpty() -> weightDao.update(it)
            else -> weightDao.insert(it)
        }
        // Dates compare as strings, so only an entry dated in yyyy-MM-dd form can match today.
        if (nowDate == it.date) {
            AppPrefs.setUserWeight(it.weight)//设置今日显示的体重值
        }
    }

    //从新加载最新的体重列表
    healthyViewModel.loadWeightList()
}
