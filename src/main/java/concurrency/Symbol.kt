package concurrency

/**
 * A marker value compared by identity, such as i_2.resumeToken: its name only shows in logs.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
