/*
 * Closed set of load states; a `when` over LoadStatus can cover each case without an else branch.
 */
package com.landator.network.game.entity.model

//游戏结果的状态
sealed class LoadStatus {
    object LoadNone: LoadStatus()
    object Loading: LoadStatus()
    object LoadSuccess: LoadStatus() // 不带参成功
    object LoadFailed: LoadStatus() // 不带参失败
    /**
     * Success that carries a payload of any type.
     */
    class LoadSuccessWithArg<T>(val arg:T): LoadStatus()
    class LoadFailedWithMsg(val msg:String): LoadStatus() // 带字符串消息
}
