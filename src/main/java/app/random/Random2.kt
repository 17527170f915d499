package app.random

import app.errors.PlatformRandomFactory
import java.io.Serializable

abstract class Random2 {
    /**
     * Generates an integer from 0, inclusive, to 2 ^ `bitCount` - 1, inclusive.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Generates a random integer number from [Int.MIN_VALUE] to [Int.MAX_VALUE] inclusive.
     */
    public abstract fun nextInt2(): Int

    /**
     * Generates a non-negative random integer number less than the specified [until] bound.
     *
     * @param until upper bound (exclusive) of the generated values.
     * @throws IllegalArgumentException if the [until] bound is negative or zero.
     * @return An int value such that `0 <= value < until`.
     */
    public abstract fun nextIntBound(until: Int): Int

    /**
     * Generates an int number that is uniformly distributed in the range defined by the specified [from] and [until] bounds.
     *
     * @throws IllegalArgumentException if the [from] bound is greater than or equal to [until].
     * @return An int value such that `from <= value < until`.
     */
    public open fun nextIntRange(from: Int, until: Int): Int {
        if ( (until <= from) ) return throw IllegalArgumentException("Random range is empty: [$from, $until).")
        // Wraps when the span exceeds Int.MAX_VALUE. For example, from = -1 and until =
        // Int.MAX_VALUE give 2^31, which wraps to Int.MIN_VALUE; rangeInt still treats that span
        // as a power of two.
        val n = until - from
        return when {
            n > 0 || n == Int.MIN_VALUE -> rangeInt(from, until)
            else -> {
                // For a span above 2^31, full ints are drawn and those in range are kept. Each
                // draw succeeds with probability over one half.
                var rnd: Int
                do {
                    rnd = nextInt2()
                } while (!(from <= rnd && rnd < until))
                rnd
            }
        }
    }

    private fun rangeInt(origin: Int, bound: Int): Int {
        val n = bound - origin
        // Fast path for power of two bound
        if ((n and -n) == n) {
            // For example, n = 8 gives nBits = 3, so nextBits(3) returns 0..7.
            val nBits = 31 - n.countLeadingZeroBits()
            return origin + nextBits(nBits)
        }

        var rnd: Int
        var value: Int
        // rnd is a non-negative 31-bit value. A draw in the final partial block of n makes the sum
        // overflow and is rejected, which removes modulo bias.
        do {
            rnd = nextInt2() ushr 1
            value = rnd % n
        } while (rnd - value + (n - 1) < 0)
        return origin + value
    }

    /**
     * Shared instance that delegates to the platform random and deserializes back to itself.
     */
    public companion object Default : Random2(), Serializable {
        internal val defaultRandom = PlatformRandomFactory.create()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt2(): Int = defaultRandom.nextInt2()

        override fun nextIntBound(until: Int): Int = defaultRandom.nextIntBound(until)

        override fun nextIntRange(from: Int, until: Int): Int = defaultRandom.nextIntRange(from, until)

        /**
         * Serializes as Serialized, whose readResolve returns Default, so deserializing yields
         * this same object.
         */
        private fun writeReplace(): Any = Serialized

        object Serialized : Serializable {
            private fun readResolve(): Any = Random2.Default
        }
    }
}
