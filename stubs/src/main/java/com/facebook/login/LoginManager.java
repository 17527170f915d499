// Stand-in for Facebook Login's LoginManager (a sign-in service, not rebuilt here): a login with
// read permissions signs in at once, after a post on the main Looper, with an account made here (a
// fixed user id and a fresh token), sets it as the current AccessToken and answers the callback
// registered with registerCallback.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        for (String permission : permissions) {
            if (isPublishPermission(permission)) {
                throw new FacebookException("Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization");
            }
        }
        FacebookSdk.sdkInitialize(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), "100000000000001");
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) callback.onSuccess(new LoginResult(token, new LinkedHashSet<>(permissions)));
        });
    }
}
