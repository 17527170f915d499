// Stand-in for one merged callback of the obfuscated build, named as its callers call it: Firebase
// Crashlytics' wait for Firebase Analytics. The stand-in analytics connector offers no event
// listener to register with, so the registrar keeps its placeholder recorders, as Crashlytics does
// when it cannot register.
package androidx.activity.result;

import components.ComponentProvider;
import components.ValueProvider;
import crashlytics.CrashlyticsRegistrar;

public final class a_2 implements ComponentProvider.TaskCallback {
    public final CrashlyticsRegistrar registrar;

    public a_2(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onProviderReady(ValueProvider provider) {
    }
}
