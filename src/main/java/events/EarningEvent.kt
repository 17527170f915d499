package events

import app.actions.MainActivity

/**
 * Asks the main screen to switch to a tab; type tells the receiving tab what to show.
 */
class EarningEvent(val tab: MainActivity.MainTab, val type: Int)
