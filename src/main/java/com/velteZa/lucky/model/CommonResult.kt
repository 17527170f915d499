/*
 * Generic response wrapper holding a status code, an optional message and a typed result.
 */
package com.velteZa.lucky.model

data class CommonResult<T>(
    val code: Int,
    val msg: String?,
    val result: T
)
