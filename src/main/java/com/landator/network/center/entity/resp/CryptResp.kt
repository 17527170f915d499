/*
 * Carries a sign key and an encrypted buffer parsed from JSON; both are nullable, so either may be
 * absent.
 */
package com.landator.network.center.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

data class CryptResp(
    @JsonKey("sign_key")
    val sign_key: String?,
    @JsonKey("encryp_buffer")
    val encryp_buffer: String?,
)
