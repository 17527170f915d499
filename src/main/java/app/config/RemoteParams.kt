package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteParams {

    /**
     * Truncates to the low 32 bits, so a stored 4294967297 reads as 1.
     */
    fun getIntParam(key: String): Int = getLongParam(key).toInt()

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Reads [key] from the active configs, falling back to the defaults and finally to 0.
     * A key absent from both stores yields 0, which cannot be told apart from a stored 0.
     */
    private fun getLongParam(key: String): Long = remoteConfig.getLong(key)
}
