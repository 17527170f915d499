/*
 * Shared callback object that implements many unrelated interfaces at once; preset instances
 * differ only in mode, and the methods that care switch on it to pick a delegate. Most methods
 * hand their argument to a static helper and return its result. The enable callback carries the
 * real logic: mode 8 switches on the deprecated event filter, and any other mode starts ANR report
 * upload and a periodic ANR check, each step guarded by the crash reporter.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.anr.AnrDetector;
import app.anr.AnrReportUploader;
import app.events.DeprecatedEventFilter;
import crash.guard.CrashReporter;
import json.JsonParsers;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.o_2;
import com.facebook.internal.m_2;
import com.velteZa.lucky.ui.fragment.home.MeFragment;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import sdk.MapUtils;

public final class f_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, l_2, p_2.a_2, m_2.a_2, JsonParsers.ValueParser, ActivityResultCallback {
    public static final f_2 MODE_0 = new f_2(0);
    public static final f_2 MODE_1 = new f_2(1);
    public static final f_2 MODE_2 = new f_2(2);
    public static final f_2 MODE_3 = new f_2(3);
    public static final f_2 MODE_4 = new f_2(4);
    public static final f_2 MODE_5 = new f_2(5);
    public static final f_2 MODE_6 = new f_2(6);
    public static final f_2 MODE_7 = new f_2(7);
    public static final f_2 MODE_8 = new f_2(8);
    public static final f_2 MODE_9 = new f_2(9);
    public static final f_2 MODE_11 = new f_2(11);
    public static final f_2 MODE_12 = new f_2(12);
    // Selects which of the shared callback behaviours this instance performs
    public final int mode;

    public f_2(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.e(f);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseElement(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (mode) {
            case 4:
                // Both branches make the same call, so every mode behaves alike here.
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (mode) {
            case 4:
                // Mode 4 gets its own extractor set; every other mode falls to the default.
                return com.applovin.exoplayer2.e.e.d_2.i();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Modes 1 and 2 have their own restore functions; every other mode uses the default.
        switch (mode) {
            case 1:
                return ab_2.e_2.b(bundle);
            case 2:
                return ax.c(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    @Override
    public final void c(boolean enabled) {
        // Both branches act only when enabled is true; passing false does nothing.
        switch (mode) {
            case 8:
                if (enabled) {
                    DeprecatedEventFilter deprecatedEventFilter = DeprecatedEventFilter.instance;
                    // A filter whose failure the crash reporter has already recorded is skipped
                    // rather than retried.
                    if (!CrashReporter.isReported(DeprecatedEventFilter.class)) {
                        try {
                            // The flag is set before loading, so if loading throws the filter
                            // stays enabled and the error goes to the crash reporter, not the
                            // caller.
                            DeprecatedEventFilter.enabled = true;
                            deprecatedEventFilter.loadDeprecatedEvents();
                            return;
                        } catch (Throwable error) {
                            CrashReporter.reportCrash(error, DeprecatedEventFilter.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    AnrReportUploader anrReportUploader = AnrReportUploader.instance;
                    Class cls = AnrReportUploader.class;
                    synchronized (cls) {
                        if (CrashReporter.isReported(cls)) {
                            return;
                        }
                        try {
                            // getAndSet claims the in-progress flag atomically under the class
                            // lock; a later call that finds it already true returns, so upload and
                            // scheduling run once while the flag stays set.
                            if (AnrReportUploader.uploadInProgress.getAndSet(true)) {
                                return;
                            }
                            MapUtils mapUtils = MapUtils.instance;
                            // Upload waits on MapUtils being initialised, but the detector is
                            // scheduled either way.
                            if (MapUtils.isInitialized()) {
                                AnrReportUploader.uploadAnrReports();
                            }
                            AnrDetector anrDetector = AnrDetector.instance;
                            if (CrashReporter.isReported(AnrDetector.class)) {
                                return;
                            }
                        } catch (Throwable error) {
                            // Errors before scheduling are charged to the uploader and end the
                            // call, leaving the detector unstarted.
                            CrashReporter.reportCrash(error, cls);
                            return;
                        }
                        try {
                            // The logger runs at once and then every 500 ms, e.g. at 0, 500 and
                            // 1000 ms.
                            AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.logger, 0L, 500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable scheduleError) {
                            try {
                                // If reporting the scheduling error throws as well, that second
                                // error is charged to the uploader.
                                CrashReporter.reportCrash(scheduleError, AnrDetector.class);
                            } catch (Throwable reportError) {
                                CrashReporter.reportCrash(reportError, cls);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((an.b_2) obj).b();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Casting throws ClassCastException unless the delivered result is an ActivityResult.
        ActivityResult activityResult = (ActivityResult) obj;
        int initialTab = MeFragment.INITIAL_TAB;
    }
}
