// Stand-in for Google Sign-In's GoogleSignIn (a sign-in service, not rebuilt here): hands out a
// client whose sign-in intent opens SignInHubActivity, and reads the account that activity returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No account in the result")));
        }
        return Tasks.forResult(account);
    }
}
