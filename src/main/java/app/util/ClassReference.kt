/*
 * Wraps a Java class as a KClassifier; two references are equal, and hash alike, exactly when they
 * wrap the same Class.
 */
package app.util

class ClassReference(@JvmField val jClass: Class<*>) : ClassProvider {
    override fun equals(other: Any?): Boolean =
        other is ClassReference &&
                this.jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"

    override fun getJClass(): Class<*> = jClass
}
