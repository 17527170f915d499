/*
 * Wraps a server reply of status code, optional message and optional payload behind ApiResponse.
 */
package com.landator.network.center.entity

import app.http.ApiResponse

data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?,
) : ApiResponse<T> {
    /**
     * Only code 0 counts as success; any other value fails even when data is present.
     */
    override fun isCodeOk(): Boolean {
        return code == API_RESULT_OK
    }

    override fun code(): Int {
        return code
    }

    override fun msg(): String? {
        return message
    }

    override fun data(): T? {
        return data
    }

    companion object {
        // Request status code
        const val API_RESULT_OK = 0
    }
}
