package launcher

/**
 * Something that opens a screen when asked, such as WithdrawLauncher.
 */
interface Launcher {
    fun launch()
}
