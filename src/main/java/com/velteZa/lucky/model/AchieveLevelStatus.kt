package com.velteZa.lucky.model

/**
 * 成就点亮状态
 */
enum class AchieveLevelStatus(val status: Int) {
    // 未完成
    INCOMPLETE(0x0),

    // 完成
    COMPLETE_NOT_LIGHT(0x1),

    // 完成点亮
    COMPLETE_AND_LIGHT(0x2),
}
