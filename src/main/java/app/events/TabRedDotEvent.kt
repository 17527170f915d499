package app.events

import app.actions.MainActivity

/**
 * Shows or hides a main tab's red dot.
 */
class TabRedDotEvent(val tab: MainActivity.MainTab, val showRedDot: Boolean)
