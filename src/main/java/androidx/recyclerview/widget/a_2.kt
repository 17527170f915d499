package androidx.recyclerview.widget

/**
 * Maps the app's task kind (its local task type id) to the coin server's task type id, and names
 * it for the logs. The server takes the app's local task types as its ids.
 */
object a_2 {
    @JvmStatic
    fun b(type: Int): Int = type

    @JvmStatic
    fun a(type: Int): String = "task_$type"
}
