package start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * What the Android host does at an app's start and Robolectric leaves to the first query: it
 * creates every content provider the manifest declares (AppInitProvider, utilcodex's provider).
 */
public final class AppHost {
    private AppHost() {
    }

    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
            instance.attachInfo(app, provider);
            ShadowContentResolver.registerProviderInternal(provider.authority, instance);
        }
    }
}
