/*
 * Reads the device-wide locale from the system resources instead of the app's own configuration.
 * On API 24 and later it takes the first entry of the configuration's locale list; on earlier
 * versions it uses the single legacy locale field.
 */
package app.locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {
    public static Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        Locale systemLocale = Build.VERSION.SDK_INT >= 24
                ? config.getLocales().get(0)
                : config.locale;

        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = config.getLocales();
            if (locales.size() > 0) {
                systemLocale = locales.get(0);
            }
        }
        return systemLocale;
    }
}
