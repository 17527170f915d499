/*
 * Makes Retrofit use FlowCallAdapter for service methods whose raw return type is Flow.
 */
package net.brivato

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    // CallAdapterFactory
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            // Returning null lets Retrofit ask its other adapter factories.
            return null
        }

        // For Flow<User>, objectType is User. The return type must carry a type argument for this
        // cast to succeed.
        val objectType = getParameterUpperBound(0, returnType as ParameterizedType)
        return FlowCallAdapter<Any>(objectType)
    }
}
