package callback

/**
 * Holds the lucky wheel's play record: the index of the next play, set when a play result comes
 * in.
 */
class TTCallback private constructor() {
    private val record = PlayRecord()

    fun playRecord(): PlayRecord = record

    class PlayRecord {
        var nextIndex: Int = 0

        fun setPlayIndex(index: Int) {
            nextIndex = index
        }
    }

    companion object {
        private val instance = TTCallback()

        @JvmStatic
        fun getInstance(): TTCallback = instance
    }
}
