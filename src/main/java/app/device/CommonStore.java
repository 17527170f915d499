/*
 * Lazily opens a single MMKV store with the id "app_common" and offers string get and put that
 * swallow every error. getInstance uses double-checked locking on the volatile field, so
 * concurrent first calls create one instance. initialized is not set here; DeviceId flips it when
 * it calls MMKV.initialize.
 */
package app.device;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for common persistent storage.
 */
public final class CommonStore {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile MMKV instance;

    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (CommonStore.class) {
                if (instance == null) {
                    instance = MMKV.mmkvWithID("app_common");
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key returns "" without touching the store, and a failed read also leaves "".
     */
    public static String getString(String key) {
        String value = "";
        if (!TextUtils.isEmpty(key)) {
            try {
                value = getInstance().decodeString(key);
            } catch (Throwable ignored) {
            }
        }
        return value;
    }

    public static boolean putString(String key, String value) {
        boolean committed = false;
        if (!TextUtils.isEmpty(key)) {
            try {
                committed = getInstance().encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return committed;
    }
}
