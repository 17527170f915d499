/*
 * Holds one shared Symbol instance, labelled NO_DECISION, for callers to use.
 */
package app.util

import concurrency.Symbol

object DecisionMarkers {
    @JvmField
    val noDecision = Symbol("NO_DECISION")
}
