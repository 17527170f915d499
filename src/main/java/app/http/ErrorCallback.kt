/*
 * Receives the final exception once handleRequest has no retries left.
 */
package app.http

interface ErrorCallback<in T> {

    fun onError(error: Exception)
}
