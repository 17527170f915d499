/*
 * Second multi-interface callback object: its presets differ only by mode, and only the Bundle
 * restore switches on it, so every other method has a single behaviour. Most methods forward to a
 * static helper. The cursor callback merges blob rows into one byte array, the version extractor
 * reads the installer package name from a Context, and the enable callback turns on a MapUtils
 * flag.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.x_2;
import com.facebook.internal.m_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.inmobi.media.ef;
import com.inmobi.media.eh;

import java.util.ArrayList;
import java.util.Map;

import json.JsonParsers;

import platform.VersionComponent;

import sdk.MapUtils;

import store.ContactQuery;

import cache.CursorCache;

public final class g_2 implements Interpolator, p_2.b_2, com.applovin.exoplayer2.g_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, m_2.a_2, ContactQuery.QueryCallback, VersionComponent.VersionExtractor, JsonParsers.ValueParser, eh.a_2 {
    public static final g_2 MODE_0 = new g_2(0);
    public static final g_2 MODE_1 = new g_2(1);
    public static final g_2 MODE_2 = new g_2(2);
    public static final g_2 MODE_3 = new g_2(3);
    public static final g_2 MODE_4 = new g_2(4);
    public static final g_2 MODE_5 = new g_2(5);
    public static final g_2 MODE_6 = new g_2(6);
    public static final g_2 MODE_7 = new g_2(7);
    public static final g_2 MODE_8 = new g_2(8);
    public static final g_2 MODE_9 = new g_2(9);
    public static final g_2 MODE_10 = new g_2(10);
    public static final g_2 MODE_12 = new g_2(12);
    // Selects which of the shared callback behaviours this instance performs
    public final int mode;

    public g_2(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.a(f);
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.parseEntry(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Modes 2, 3 and 6 pick dedicated restore functions; all other modes, such as 0, use the
        // default.
        switch (mode) {
            case 2:
                return am.b(bundle);
            case 3:
                return ba_2.a_2.b(bundle);
            case 6:
                return i_2.b(bundle);
            default:
                return x_2.c(bundle);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // First pass collects the blob in column 0 of each row and sums their lengths so the
        // result can be sized once; reading starts from the cursor's current position, so rows
        // before it are not included.
        Cursor cursor = (Cursor) obj;
        CursorCache sCursorCache = ContactQuery.cache;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        // Concatenate every blob column value into one array
        byte[] merged = new byte[i];
        // Second pass copies each chunk at the running offset, e.g. chunks of 3 and 5 bytes land
        // at offsets 0 and 3 of an 8-byte array; an empty cursor gives a zero-length array.
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] chunk = (byte[]) arrayList.get(i3);
            System.arraycopy(chunk, 0, merged, i2, chunk.length);
            i2 += chunk.length;
        }
        return merged;
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // getInstallerPackageName returns null when no installer is recorded; that case yields an
        // empty string rather than null.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override
    public final void onImpressed(View view, Object obj) {
        ef.b(view, obj);
    }

    @Override
    public final void c(boolean enabled) {
        // Enabling sets the flag, while passing false leaves it as it was, so this call can only
        // turn the flag on.
        MapUtils mapUtils = MapUtils.instance;
        if (enabled) {
            MapUtils.flagEnabled = true;
        }
    }
}
