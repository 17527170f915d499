// Stand-in for the Facebook SDK's Profile (a sign-in service, not rebuilt here): the signed-in
// user's id, name and picture, as the stand-in LoginManager sets them.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;
    private final Uri pictureUri;

    public Profile(String id, String name, Uri pictureUri) {
        this.id = id;
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPictureUri() {
        return pictureUri;
    }
}
