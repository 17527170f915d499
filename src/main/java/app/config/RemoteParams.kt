package app.config

import com.applovin.exoplayer2.d.d0_2
import components.PushTracker
import configstore.ConfigStore
import org.json.JSONException
import remoteconfig.ConfigComponent
import remoteconfig.RemoteConfig

object RemoteParams {

    /**
     * Truncates to the low 32 bits, so a stored 4294967297 reads as 1.
     */
    fun getIntParam(key: String): Int = getLongParam(key).toInt()

    val remoteConfig: RemoteConfig = PushTracker.getInstance().get(ConfigComponent::class.java).getRemoteConfig()

    /**
     * Reads [key] from the active configs and notifies the listeners when found there,
     * otherwise falls back to the defaults and finally to 0.
     */
    private fun getLongParam(key: String): Long {
        // A JSONException from getLong, whether the key is missing or not numeric, counts as no
        // value in that store.
        val store = remoteConfig.configStore
        val active = ConfigStore.getContainer(store.activeCache)
        val activeValue: Long? = if (active != null) {
            try {
                active.configs.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        // Only a hit in the active configs notifies listeners. Each listener gets its own task on
        // the store's executor.
        if (activeValue != null) {
            val container = ConfigStore.getContainer(store.activeCache)
            if (container != null) {
                // Listeners are iterated while holding the lock on store.listeners.
                synchronized(store.listeners) {
                    for (listener in store.listeners) {
                        store.executor.execute(d0_2(listener, key, container, 1))
                    }
                }
            }
            return activeValue
        }
        val defaults = ConfigStore.getContainer(store.defaultsCache)
        var defaultValue: Long? = null
        if (defaults != null) {
            try {
                defaultValue = defaults.configs.getLong(key)
            } catch (e: JSONException) {
                // no default value for this key
            }
        }
        if (defaultValue != null) {
            return defaultValue
        }
        String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key)
        // A key absent from both stores yields 0, which cannot be told apart from a stored 0.
        return 0L
    }
}
