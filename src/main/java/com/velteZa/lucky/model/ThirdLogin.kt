/*
 * Third-party login record; name and avatar may be null, and the companion codes identify Facebook
 * or Google.
 */
package com.velteZa.lucky.model

data class ThirdLogin(val type: Int, val account: String, val name: String?, val avatar: String?) {

    companion object {
        const val FACEBOOK = 2
        const val GOOGLE = 3
    }
}
