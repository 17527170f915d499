package com.velteZa.lucky.model

/**
 * 成就等级
 * @param number 成就编号
 */
abstract class AchieveLevel(val number: Int) {

    /**
     * @return 徽章背景色
     */
    abstract val bgColor: Int

    /**
     * @return 徽章名称
     */
    abstract val name: String

    /**
     * @return 徽章等级 1 到 n
     */
    abstract val lv: Int

    /**
     * @return 徽章等级描述
     */
    abstract val desc: String

    /**
     * @return 成就细目类型
     */
    abstract val achieveType: AchieveType
}
