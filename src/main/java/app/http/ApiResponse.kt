/*
 * Lets realRequest check a response's code and lets requestData pull out its payload.
 */
package app.http

import androidx.annotation.RestrictTo

interface ApiResponse<T> {

    fun isCodeOk():Boolean

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun code():Int

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun data():T?

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun msg():String?
}
