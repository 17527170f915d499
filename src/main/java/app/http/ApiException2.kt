/*
 * Carries the failing response code from realRequest along with its message.
 */
package app.http

class ApiException2(val code :Int,message: String) : RuntimeException(message)
