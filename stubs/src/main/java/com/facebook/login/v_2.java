// Stand-in for an internal of Facebook Login (a sign-in service, not rebuilt here), named as the
// obfuscated code calls it: the holder of a login's registered activity-result launcher.
package com.facebook.login;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class v_2 {
    public ActivityResultLauncher<Intent> a;
}
