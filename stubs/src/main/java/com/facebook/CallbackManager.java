// Stand-in for Facebook's CallbackManager (a sign-in service, not rebuilt here): where an activity
// hands on the results meant for the SDK.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
