/*
 * Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv). The real library maps files
 * through a native library that cannot load on the JVM, so this one keeps the same public names
 * the app calls and stores each instance's values as a properties file named after its id, under
 * the directory initialize() picks (the app's files dir + "/mmkv"). A file is read on first use
 * and written again after every change. Values are kept as text and parsed by the decoder asked.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final String id;
    private final File file;
    private Properties values;

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
    }

    /** Sets the folder of the stores to the app's files dir + "/mmkv" and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private Properties values() {
        if (values == null) {
            values = new Properties();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    private synchronized boolean put(String key, String value) {
        values().setProperty(key, value);
        return save();
    }

    private synchronized String get(String key) {
        return values().getProperty(key);
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values().store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Double value = number(key);
        return value == null ? defaultValue : value.intValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Double d = number(key);
                if (d != null) return d.longValue();
            }
        }
        return defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Double value = number(key);
        return value == null ? defaultValue : value.floatValue();
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Double value = number(key);
        return value == null ? defaultValue : value;
    }

    /** The stored text as a number, or null when the key is absent or holds no number. */
    private Double number(String key) {
        String value = get(key);
        if (value == null) return null;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values().remove(key) != null) {
            save();
        }
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    /** Every change is already on disk, so there is nothing left to flush. */
    public void sync() {
    }

    public String mmapID() {
        return id;
    }

    /** Not backed by shared memory: no descriptor. */
    public int ashmemFD() {
        return -1;
    }

    public int ashmemMetaFD() {
        return -1;
    }

    /** Stores are not encrypted: no key. */
    public String cryptKey() {
        return null;
    }
}
