// Stand-in for Google Sign-In's sign-in screen (a sign-in service, not rebuilt here): it signs in
// at once with an account made here (a fixed id, name and e-mail, and a fresh id token) and
// returns it as its result. The app's manifest declares it.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashSet;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long expiresAt = System.currentTimeMillis() / 1000L + 3600L;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("100000000000000000001",
                UUID.randomUUID().toString(), "user@example.com", "Local User", "Local", "User",
                null, expiresAt, "100000000000000000001", new HashSet<>());
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        finish();
    }
}
