/*
 * Produces and caches two ids in CommonStore: a gaid under "sys_gaid" and a duid derived from it
 * under "app_duid". requestId queues the caller's callback, and only the caller that finds loading
 * false does the work; other callers only add their callback to the queue. If the cached gaid
 * passes b_2.s and a duid exists or can be derived, callbacks run at once on the calling thread.
 * Otherwise a background Task2 asks Google Play services for the advertising id, falls back to
 * b_2.q, saves both values and flushes the queue on Task2.CALLBACK_EXECUTOR.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tencent.mmkv.MMKV;

import tasks.Task2;
import tasks.TaskCallback;

import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device identifier helper built around the GAID with fallbacks.
 */
public final class DeviceId {
    /**
     * Keeps one load running at a time; it is cleared only after the queue has been flushed.
     */
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Callbacks waiting for the next flush; access is guarded by synchronizing on the list itself.
     */
    public static final LinkedList<DeviceId.Callback2> pendingCallbacks = new LinkedList();
    public static volatile String gaid;
    public static volatile String duid;


    /**
     * Drains the queue under its lock, running each callback on the calling thread; an exception
     * from one callback is printed and the rest still run. Callbacks take no argument, so result
     * is not handed on.
     */
    public static void flushCallbacks(DeviceId.Result result) {
        synchronized (pendingCallbacks) {
            while (pendingCallbacks.size() > 0) {
                DeviceId.Callback2 callback = (DeviceId.Callback2) pendingCallbacks.poll();
                if (callback != null) {
                    try {
                        callback.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    // Strips the dashes, then pads with '0' up to 32 characters or cuts longer ids to 31.
    public static String normalizeId(String gaid) {
        String aid = gaid.replace("-", "");

        // Example: a 36-character UUID-style id loses four dashes to become 32 characters, so more
        // is 0 and it is returned as is; a 20-character id gets 12 zeros; a 40-character id is cut
        // to its first 31.
        int more = 32 - aid.length();
        if (more > 0) {
            StringBuilder sb = new StringBuilder(aid);

            for (int i = 0; i < more; ++i) {
                sb.append('0');
            }

            aid = sb.toString();
        } else if (more < 0) {
            aid = aid.substring(0, 31);
        }

        return aid;
    }

    public static String getGaid(Context context) {
        // Until a cached value passes b_2.s(..., true), each call rereads the store; after that
        // the static field is returned directly.
        if (TextUtils.isEmpty(gaid)) {
            String gaid = readCachedGaid();
            if (com.google.gson.b_2.s(gaid, true)) {
                DeviceId.gaid = gaid;
            }
        }

        return DeviceId.gaid;
    }

    public static String getDuid() {
        // The check is for null, not empty: once a stored value passes b_2.s(..., false) it is
        // kept for the life of the process.
        if (duid == null) {
            String duid = CommonStore.getString("app_duid");
            if (com.google.gson.b_2.s(duid, false)) {
                DeviceId.duid = duid;
            }
        }

        return duid;
    }

    public static String readCachedGaid() {
        return CommonStore.getString("sys_gaid");
    }

    public static void saveDuid(String duid){
        CommonStore.putString("app_duid", duid);
    }

    public static void requestId(Context context, Callback2 callback) {
        if (callback != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(callback);
            }
        }

        // Only the caller that moves loading from false to true runs the load; the others return
        // right after queueing.
        if (loading.compareAndSet(false, true)) {
            // MMKV has to be initialized before CommonStore reads the store, so this runs before
            // readCachedGaid; on failure the flag is reset so a later request tries again.
            if (CommonStore.initialized.compareAndSet(false, true)){
                try {
                    MMKV.initialize(context);
                } catch (Throwable e) {
                    CommonStore.initialized.set(false);
                }
            }
            String gaid = readCachedGaid();
            boolean hasGaid=com.google.gson.b_2.s(gaid,true);
            DeviceId.Result result = null;
            if(hasGaid){
                // needDuid is true when the stored duid fails b_2.s(..., false); the duid is then
                // derived from the cached gaid and saved. It stays true only if the derived id is
                // empty, which sends the request down the background path.
                boolean needDuid=!com.google.gson.b_2.s(getDuid(), false);
                if (needDuid) {
                    String aid = normalizeId(gaid);
                    saveDuid(aid);
                    needDuid=TextUtils.isEmpty(aid);
                }
                if(!needDuid){
                    result = new Result();
                }
            }

            // Fast path: callbacks run synchronously on the caller's thread, and loading is
            // cleared only after they have run.
            if (result != null) {
                flushCallbacks(result);
                loading.set(false);
            } else {
                Task2.callInBackground(new Callable() {
                    @Override
                    public DeviceId.Result call() throws Exception {
                        String id = null;
                        try {
                            // The advertising id is read only when Play services reports SUCCESS;
                            // any exception leaves id null, so the b_2.q fallback is used.
                            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                            boolean isGooglePlayServicesAvailable = resultCode == ConnectionResult.SUCCESS;
                            if (isGooglePlayServicesAvailable) {
                                AdvertisingIdClient.Info adInfo = null;
                                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                                id = adInfo.getId();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        if (TextUtils.isEmpty(id)) {
                            id=com.google.gson.b_2.q(context);
                        }

                        if(!TextUtils.isEmpty(id)){
                            // A valid id creates a duid only when none is stored yet. An id that
                            // fails b_2.s is replaced by a random UUID for sys_gaid, while the
                            // duid is taken from b_2.q. Either way the chosen id is cached under
                            // sys_gaid for the next requestId to check.
                            if (com.google.gson.b_2.s(id, true)) {
                                boolean hasDuid=com.google.gson.b_2.s(getDuid(), false);
                                if (!hasDuid) {
                                    String aid = normalizeId(id);
                                    saveDuid(aid);
                                }
                            }else {
                                // Invalid id: cache a random one and use the fallback id as duid
                                id=UUID.randomUUID().toString();
                                saveDuid(com.google.gson.b_2.q(context));
                            }
                            CommonStore.putString("sys_gaid",id);
                        }

                        DeviceId.Result result = new Result();
                        return result;
                    }
                }).continueWith(new TaskCallback<DeviceId.Result, Void>() {
                    @Override
                    public void then(Task2<DeviceId.Result> task) throws Exception {
                        Object taskResult;
                        // Reads the task's result under its lock. The flush runs before loading is
                        // cleared, so callbacks queued during the load are included.
                        synchronized (task.lock) {
                            taskResult = task.result;
                        }
                        DeviceId.flushCallbacks((DeviceId.Result) taskResult);
                        DeviceId.loading.set(false);
                    }
                }, Task2.CALLBACK_EXECUTOR);
            }

        }
    }

    /**
     * Receives no data; the ids live in CommonStore and the static fields.
     */
    public interface Callback2 {
        void run();
    }

    /**
     * Empty marker object; carries no data.
     */
    public static final class Result {
    }
}
