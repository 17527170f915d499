package events

import app.actions.MainActivity

/**
 * Posted when a main tab is selected.
 */
class TabSelectEvent(val tab: MainActivity.MainTab)
