// Stand-in for an internal of Firebase Crashlytics (the proxy that waits for its native crash
// component), named as the obfuscated code calls it; only the members this project calls.
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    /** The native component once it is available, else null. */
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}
