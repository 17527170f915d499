/*
 * Holds app-wide counters, timestamps and task state in one singleton, and seeds each field once
 * from c_2 when the object is first used. A field with a custom setter updates its in-memory value
 * first and then writes the same key to MMKV, so reads never go back to storage after the seed. A
 * storage error in a setter is printed and swallowed, and the new value stays in memory even
 * though it was not written.
 */
package lucky.settings

import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV

object LuckySettings {
    /**
     * Seeded from c_2.f.h with this key and 1000. The setter mirrors each change to the default
     * MMKV instance under the same key, so the key strings here and in the setter must stay
     * identical.
     */
    var luckyCoinsCount: Int = c_2.f.h("key_lucky_coins_count", 1000, true)
        set(value) {
            field = value
            // The field is assigned before encode, so even when the write throws, callers see the
            // new value for the rest of this process.
            try {
                MMKV.defaultMMKV().encode("key_lucky_coins_count", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var luckyWheelCount: Int = c_2.f.h("key_lucky_wheel_count", 500, true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_lucky_wheel_count", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var luckyMatchCount: Int = c_2.f.h("key_lucky_match_count", 2000, true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_lucky_match_count", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Long fields are seeded through c_2.f.j rather than c_2.f.h, and their setters use the Long
     * overload of encode.
     */
    var lastUpdateCoinsTime: Long = c_2.f.j("key_last_update_coins_time", true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_last_update_coins_time", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * This field and the two below have no custom setter, so assigning them changes only the
     * in-memory value.
     */
    var lastUpdateConfigTime: Long = c_2.f.j("key_last_update_config_time_2022_12_13", true)

    var lastUpdateAppConfigTime: Long = c_2.f.j("key_last_update_app_config_time_2022_12_05", true)

    /**
     * Always 0 at startup, and this object never reads it from or writes it to storage.
     */
    var syncTime: Long = 0

    var syncOnceTaskState: Boolean = c_2.e("key_sync_once_task_state", false, false, 6)

    var syncOnceTaskStateTime: Long = c_2.f.j("key_sync_once_task_state_time", false)

    /**
     * A nullable string. Unlike the Int and Long setters, which always use the default MMKV
     * instance, this setter writes through c_2.g when it is non-null.
     */
    var onceTaskState: String? = c_2.f.l("key_once_task_state", false)
        set(value) {
            field = value
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode("key_once_task_state", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var todayTaskState: String? = c_2.f.l("key_today_task_state", false)
        set(value) {
            field = value
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode("key_today_task_state", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Like the other Int fields, each assignment is written straight to the default MMKV instance
     * under its own key.
     */
    var stepOffSet: Int = c_2.f.h("key_step_offset", 0, true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_step_offset", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var miTransferAmount: Int = c_2.f.h("key_mi_transfer_amount", 0, true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_mi_transfer_amount", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var walletTransferAmount: Int = c_2.f.h("key_wallet_transfer_amount", 0, true)
        set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode("key_wallet_transfer_amount", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
