/*
 * Maps Random2's primitives onto a subclass-provided java.util.Random.
 */
package app.random

abstract class RandomBase : Random2() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int {
        // The mask is all ones for positive bitCount but 0 for zero, so bitCount 0 yields 0;
        // bitCount 3 keeps the top three bits, 0..7.
        val inverted = -bitCount shr 31
        return inverted and (impl.nextInt() ushr (32 - bitCount))
    }

    override fun nextInt2(): Int = impl.nextInt()

    override fun nextIntBound(until: Int): Int = impl.nextInt(until)
}
