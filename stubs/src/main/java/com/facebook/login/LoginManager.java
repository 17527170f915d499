// Stand-in for Facebook Login's LoginManager (a sign-in service, not rebuilt here): it keeps the
// callback registered with registerCallback, tells publish permissions from read ones, and logs in
// at once with an account made here (a fixed user id and name, and a fresh access token).
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    /** A login's activity-result hookup, named as the obfuscated code calls it: its callback manager. */
    public static final class a_2 {
        public final CallbackManager b;

        public a_2(CallbackManager b) {
            this.b = b;
        }
    }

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
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), "100000000000001");
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(token.getUserId(), "Local User", null));
        if (callback != null) callback.onSuccess(new LoginResult(token, new HashSet<>(permissions)));
    }
}
