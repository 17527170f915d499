package app.util

import reflect.Classifier

/**
 * Lets a Classifier hand back the Java class it stands for.
 */
interface ClassProvider : Classifier {
    fun getJClass(): Class<*>
}
