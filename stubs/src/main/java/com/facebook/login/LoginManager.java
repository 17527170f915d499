// Stand-in for Facebook Login's LoginManager (a sign-in service, not rebuilt here): it keeps the
// callback registered with registerCallback and tells publish permissions from read ones.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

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
}
