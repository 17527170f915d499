package app.random.factory

import app.random.RandomBase
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source for Android N and later: each thread draws from its own ThreadLocalRandom.
 */
class ModernFactory : RandomBase() {
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
