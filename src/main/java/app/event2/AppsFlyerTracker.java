/*
 * Reports a one-time SIGN_UP event to AppsFlyer and starts the AppsFlyer SDK with a customer ID
 * built from the game and app IDs. initAppsFlyer registers an AppsFlyerListener, whose success
 * callback sets conversionDataReady and calls trySignUp; UserLoginTask also calls trySignUp.
 * Sign-up is gated by three shared flags: conversionDataReady, signingUp against overlapping
 * calls, and signUpDone. signUpDone is also restored from the persisted AF_SIGN_UP value, so a
 * sign-up recorded in an earlier run is not repeated.
 */
package app.event2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.device.AppInfo;
import app.device.CommonStore;
import app.device.DeviceId;

import com.appsflyer.AppsFlyerLib;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AppsFlyerTracker {
    /**
     * Set only by AppsFlyerListener on conversion success; until then trySignUp does nothing and
     * initAppsFlyer still runs.
     */
    public static volatile boolean conversionDataReady;
    /**
     * In-memory mirror of the persisted AF_SIGN_UP value; once true, no further SIGN_UP is logged
     * in this process.
     */
    public static final AtomicBoolean signUpDone = new AtomicBoolean(false);
    /**
     * Set for the duration of a sign-up attempt, so a concurrent call returns early.
     */
    public static volatile boolean signingUp = false;

    public static void trySignUp(Context context, String userId) {
        // Nothing is logged while the shared SDK flag is set, before conversion data arrives, for
        // a null context, or for a user ID that is empty or "0".
        if (EventManager.sdkInitialized || !conversionDataReady || context == null || TextUtils.isEmpty(userId) || "0".equals(userId)) {
            return;
        }

        String deviceId = DeviceId.getDuid();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        if (signingUp || TextUtils.isEmpty(userId) || "0".equals(userId)) {
            return;
        }

        // Storage is consulted only while the in-memory flag is unset; a stored non-zero date
        // means an earlier run already signed up. A read error counts as not signed up.
        if (!signUpDone.get()) {
            MMKV store = CommonStore.instance;
            int val;
            if (!TextUtils.isEmpty("AF_SIGN_UP")) {
                try {
                    val = CommonStore.getInstance().getInt("AF_SIGN_UP", 0);
                } catch (Throwable e) {
                    val = 0;
                }
            } else {
                val = 0;
            }

            if (val != 0) {
                signUpDone.set(true);
            }
        }

        if (!signUpDone.get()) {
            // Reset on both the success and failure paths below; signUpDone stays false after a
            // failure, so a later call retries.
            signingUp = true;
            Context appContext = AppInfo.getAppContext(context);

            try {
                Map<String, Object> params = buildSignUpParams(appContext, userId);
                Integer versionCode = AppInfo.getVersionCode(appContext);
                ((HashMap) params).put("version", versionCode);
                AppsFlyerLib.getInstance().logEvent(appContext, "SIGN_UP", params);
                long now = System.currentTimeMillis();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(now);
                // Sign-up date stored as yyyyMMdd.
                int year = instance.get(1) * 10000;
                int month = (instance.get(2) + 1) * 100;
                int day = instance.get(5);
                int signUpDate = year + month + day;
                MMKV store = CommonStore.instance;
                if (!TextUtils.isEmpty("AF_SIGN_UP")) {
                    try {
                        CommonStore.getInstance().putInt("AF_SIGN_UP", signUpDate);
                    } catch (Throwable ignored) {
                    }
                }

                // The current time is saved under "AF_install_date" through the helper; signUpDone
                // is set only after both writes.
                long installTime = System.currentTimeMillis();
                com.google.gson.internal.i_2.setSavedFlagIfChanged("AF_install_date", installTime);
                signUpDone.set(true);
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                } finally {
                    signingUp = false;
                }

            }

            signingUp = false;
        }

    }

    /**
     * Collects DeviceId.getDuid under deviceid, DeviceId.getGaid under guid, and the user ID, each
     * put exactly as returned.
     */
    public static Map<String, Object> buildSignUpParams(Context context, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        String deviceId = DeviceId.getDuid();
        params.put("deviceid", deviceId);
        String gaid = DeviceId.getGaid(context);
        params.put("guid", gaid);
        params.put("userid", userId);
        return params;
    }

    public static void initAppsFlyer(Context appContext, String gameId, int appId) {
        // Skipped once conversion data has arrived or the shared SDK flag is set; otherwise setup
        // runs again on each call, for example from both EventManager.initialize and
        // GameInitCallback.
        if (!conversionDataReady && !EventManager.sdkInitialized) {
            String keyMask = "5165bc99bbdf4245a3723f";
            String encodedKey = "kxh_(,0OK]ccUoRh_1+fQ^";
            // The callback keeps the context passed in, not the application context;
            // AppsFlyerListener later uses it for trySignUp.
            ConversionCallback callback = new SignUpCallback(appContext);

            Context context = appContext;
            // A null context skips the whole SDK setup.
            if (appContext != null) {
                Context applicationContext = appContext.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }

                AppsFlyerLib.getInstance().setDebugLog(false);
                AppsFlyerListener listener = new AppsFlyerListener(callback);
                // The key is rebuilt at run time from the two strings above by decodeKey.
                AppsFlyerLib.getInstance().init(decodeKey(encodedKey, keyMask), listener, context);

                try {
                    // The customer user ID is a JSON object with g_id and app_id; if building it
                    // fails, the SDK starts without one.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("g_id", gameId);
                    jsonObject.put("app_id", appId);
                    AppsFlyerLib.getInstance().setCustomerUserId(jsonObject.toString());
                } catch (Exception e) {
                }

                AppsFlyerLib.getInstance().start(context);
            }
        }
    }

    // Shifts each character by the hex digit at the same position of the mask.
    private static String decodeKey(String encrypted, String key) {
        StringBuilder result = new StringBuilder(encrypted.length());
        for (int i = 0; i < encrypted.length(); i++) {
            char encryptedChar = encrypted.charAt(i);
            // The mask must be at least as long as the input, or charAt throws; a non-hex mask
            // character gives a shift of -1.
            char keyChar = key.charAt(i);
            int value = Character.digit(keyChar, 16) + encryptedChar;
            result.append((char) value);
        }
        return result.toString();
    }

    /** Conversion callback that keeps the context AppsFlyer was initialised with. */
    static final class SignUpCallback extends ConversionCallback {
        final Context context;

        SignUpCallback(Context context) {
            this.context = context;
        }
    }
}
