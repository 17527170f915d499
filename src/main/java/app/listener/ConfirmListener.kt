package app.listener

import admodel.Ad

/** Open-screen ad events: shown, clicked, closed, and failed (onOpen: go on into the app). */
interface ConfirmListener {
    fun onConfirm(ad: Ad)

    fun onCancel(ad: Ad)

    fun onClose()

    fun onOpen()
}
