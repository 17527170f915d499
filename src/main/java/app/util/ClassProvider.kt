package app.util

import kotlin.reflect.KClassifier

/**
 * Lets a KClassifier hand back the Java class it stands for.
 */
interface ClassProvider : KClassifier {
    fun getJClass(): Class<*>
}
