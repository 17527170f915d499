package com.google.gson.internal

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import json.GsonHelper

/**
 * 键值存储与日志工具
 *
 * The instance [f] reads and writes MMKV values. Its last argument, `global`, picks the store:
 * true is the default MMKV, false is the current user's MMKV [g] (the default MMKV while no user
 * has been set). Values that are not primitives or strings are kept as Gson JSON.
 */
class c_2 {

    private fun store(global: Boolean): MMKV = if (global) MMKV.defaultMMKV() else g ?: MMKV.defaultMMKV()

    fun h(key: String, default: Int, global: Boolean): Int = store(global).decodeInt(key, default)

    fun i(key: String, global: Boolean): Int = store(global).decodeInt(key, 0)

    fun j(key: String, global: Boolean): Long = store(global).decodeLong(key, 0L)

    fun l(key: String, global: Boolean): String = store(global).decodeString(key, "") ?: ""

    fun d(key: String, default: Boolean, global: Boolean): Boolean = store(global).decodeBool(key, default)

    fun x(key: String, value: Int, global: Boolean) {
        store(global).encode(key, value)
    }

    fun y(key: String, value: Long, global: Boolean) {
        store(global).encode(key, value)
    }

    fun z(key: String, value: String, global: Boolean) {
        store(global).encode(key, value)
    }

    /**
     * 保存任意值，对象以 JSON 保存，null 删除该键
     */
    fun v(key: String, value: Any?, global: Boolean) {
        val kv = store(global)
        when (value) {
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            else -> kv.encode(key, GsonHelper.getGson().toJson(value))
        }
    }

    companion object {

        /** The storage instance. */
        @JvmField
        val f = c_2()

        /** The current user's MMKV, set on login; null until then. */
        @JvmField
        var g: MMKV? = null

        /** The id that [g] was opened with. */
        @JvmField
        var userMmapId: String? = null

        /**
         * Reads a Boolean from the store. Bit 2 of [mask] gives [default] its default of false and
         * bit 4 gives [global] its default of false (the user's store).
         */
        @JvmStatic
        fun e(key: String, default: Boolean, global: Boolean, mask: Int): Boolean =
            f.d(key, if (mask and 2 != 0) false else default, if (mask and 4 != 0) false else global)

        @JvmStatic
        fun f(key: String): Double = f.store(false).decodeDouble(key, 0.0)

        @JvmStatic
        fun g(key: String, default: Float): Float = f.store(false).decodeFloat(key, default)

        @JvmStatic
        fun m(key: String, default: String): String = f.store(false).decodeString(key, default) ?: default

        /**
         * Reads a JSON value of the captured type from the user's store; a missing or unreadable
         * value gives [factory]'s result.
         */
        @JvmStatic
        fun <T> n(key: String, type: TypeToken<T>, factory: () -> T): T {
            val json = f.l(key, false)
            if (json.isNotEmpty()) {
                try {
                    val value: T? = GsonHelper.getGson().fromJson(json, type.type)
                    if (value != null) return value
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return factory()
        }

        /** Saves [value] as JSON in the user's store; [n] reads it back. */
        @JvmStatic
        fun A(key: String, value: Any?) {
            f.v(key, GsonHelper.getGson().toJson(value), false)
        }

        /**
         * Saves a list in the user's store, one JSON element under key + index and the count
         * under key + "_array_index".
         */
        @JvmStatic
        fun u(key: String, list: List<*>) {
            list.forEachIndexed { index, item -> f.v(key + index, GsonHelper.getGson().toJson(item), false) }
            f.x(key + "_array_index", list.size, false)
        }

        @JvmStatic
        @JvmOverloads
        fun p(msg: String, tag: String = "StepLog") {
            Log.d(tag, msg)
        }

        @JvmStatic
        @JvmOverloads
        fun q(msg: String, tag: String = "StepLog") {
            Log.e(tag, msg)
        }

        @JvmStatic
        @JvmOverloads
        fun r(msg: String, tag: String = "StepLog") {
            Log.i(tag, msg)
        }

        @JvmStatic
        @JvmOverloads
        fun s(msg: String, tag: String = "StepLog") {
            Log.v(tag, msg)
        }

        @JvmStatic
        @JvmOverloads
        fun t(msg: String, tag: String = "StepLog") {
            Log.w(tag, msg)
        }
    }
}
