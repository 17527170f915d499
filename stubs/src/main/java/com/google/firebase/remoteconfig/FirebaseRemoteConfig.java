// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the service is not served here): only
// the members the code calls. No config is fetched and the app sets no defaults, so every key reads
// as the SDK's static default for a long, 0, unless the setting (system property) remoteconfig.<key>
// stands for a fetched value.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public long getLong(String key) {
        return Long.getLong("remoteconfig." + key, 0L);
    }
}
