/*
 * Wraps a CrashlyticsController and gives a process-wide lookup: getInstance asks ComponentHost's
 * instance for the registered CrashlyticsProvider. If none is registered, Objects.requireNonNull
 * throws NullPointerException with the given message.
 */
package crashlytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

import app.ComponentHost;
import core.CrashlyticsController;

public final class CrashlyticsProvider
{
    @VisibleForTesting
    public final CrashlyticsController controller;
    
    public CrashlyticsProvider(@NonNull final CrashlyticsController controller) {
        this.controller = controller;
    }
    
    @NonNull
    public static CrashlyticsProvider getInstance() {
        final CrashlyticsProvider crashlyticsProvider = ComponentHost.getInstance().get(CrashlyticsProvider.class);
        Objects.requireNonNull(crashlyticsProvider, "FirebaseCrashlytics component is not present.");
        return crashlyticsProvider;
    }
}
