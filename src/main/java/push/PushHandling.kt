package push

import com.google.gson.internal.c_2

/**
 * Runs before the main screen reads a push's extras. Nothing in the code tells of more work here
 * than marking the hand-over in the log.
 */
fun beforeHandlePush() {
    c_2.q("handle push intent")
}
