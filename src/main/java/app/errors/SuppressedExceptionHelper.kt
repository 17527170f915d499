/*
 * Adds one throwable to another's suppressed list by calling Throwable.addSuppressed through
 * reflection. The Method is looked up once, when ThrowableMethods is first used. If no such method
 * is found, addSuppressedSafely does nothing because of the safe call. The class is open, so
 * subclasses can replace either behaviour, including the Random2 that createStrategy returns.
 */
package app.errors

import app.random.DefaultRandom
import app.random.Random2
import java.lang.reflect.Method

open class SuppressedExceptionHelper {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(
            cause,
            exception
        )
    }

    open fun createStrategy(): Random2 = DefaultRandom()

    internal object ThrowableMethods {
        // Resolved once during object initialization and shared by every helper instance.
        val addSuppressedMethod: Method? = findAddSuppressedMethod()

        // The first public method named addSuppressed whose only parameter is exactly Throwable
        // wins. If the scan reaches the end without a match, the result is null.
        private fun findAddSuppressedMethod(): Method? {
            var method: Method?
            val methods = Throwable::class.java.methods
            var i = 0
            var method2: Method? = null
            while (true) {
                if (i >= methods.size) {
                    break
                }
                method = methods[i]
                if ((method.name == "addSuppressed")) {
                    val parameterTypes = method.parameterTypes
                    if ((parameterTypes.size == 1 && parameterTypes[0] === Throwable::class.java)) {
                        method2 = method
                        break
                    }
                }
                i++
            }
            // getSuppressed is looked up as well, but the result is not kept
            i = 0
            while (true) {
                if (i >= methods.size) {
                    break
                }
                method = methods[i]
                if ((method.name == "getSuppressed")) {
                    break
                }
                i++
            }

            return method2
        }
    }
}
