package app.hardware;

import android.app.ActivityManager;
import android.content.Context;

import app.bootstrap.AppInitProvider;

/**
 * The device facts the event properties send, read once: brand, model and total memory.
 */
public final class DeviceInfoCache {
    public static String brand;
    public static String model;
    private static long totalMemory;

    /** Total RAM in bytes; 0 when it cannot be read. */
    public static long getTotalMemory() {
        if (totalMemory == 0L) {
            try {
                ActivityManager am = (ActivityManager) AppInitProvider.Companion.getApplication()
                        .getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                totalMemory = info.totalMem;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return totalMemory;
    }
}
