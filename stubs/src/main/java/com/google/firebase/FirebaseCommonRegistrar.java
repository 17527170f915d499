// Stand-in for Firebase's FirebaseCommonRegistrar (the SDK is not served here): only the helper the
// code calls, which makes a value safe to stand in a "name/version" list of library versions.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
