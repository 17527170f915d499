package com.velteZa.minigame.luckywheel.bean

/**
 * What the wheel screen shows after a spin's coins were reported: a reward dialog with or
 * without the direct coins, a toast with the error text, or the loading dialog.
 */
sealed class GetCoinStatus {
    data class ShowCoinAndAdEntryDialog(val coins: Int, val taskFactor: Float, val adFactor: Float) : GetCoinStatus()
    data class ShowAdEntryDialog(val coins: Int, val taskFactor: Float, val adFactor: Float) : GetCoinStatus()
    data class ShowToast(val msg: String) : GetCoinStatus()
    object ShowLoading : GetCoinStatus()
}
