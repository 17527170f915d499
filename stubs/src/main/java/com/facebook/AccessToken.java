// Stand-in for Facebook Login's AccessToken (a sign-in service, not rebuilt here): the token of the
// account the stand-in LoginManager signs in.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static boolean isCurrentAccessTokenActive() {
        return current != null;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
