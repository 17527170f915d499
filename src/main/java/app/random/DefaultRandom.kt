/*
 * Supplies RandomBase with the java.util.Random held in ImplStorage.
 */
package app.random

class DefaultRandom : RandomBase() {
    val implStorage = ImplStorage()

    override val impl: java.util.Random
        get() = implStorage.get()
}
