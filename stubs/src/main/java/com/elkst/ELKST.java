/*
 * Stand-in for com.elkst.ELKST, a native library that ships with the app's build and cannot be
 * had. The app calls only D(context, text, check) to open the award codes the server sends with
 * exchange records. This replacement speaks the scheme of the project's stub server
 * (stubs/server, server.Crypt):
 *   text = Base64(iv || AES-128-GCM(key, iv, utf8(plain)))   (standard alphabet, no line breaks)
 *   iv   = 12 random bytes, tag 128 bits, key = the 16 ASCII bytes of KEY below (shared by both).
 * With check true a text that does not decode gives ""; with check false it is handed back as is.
 */
package com.elkst;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ELKST {
    public static final String KEY = "stub-server-key1";

    private ELKST() {
    }

    public static String D(Context context, String text, boolean check) {
        if (text == null || text.isEmpty()) return "";
        try {
            byte[] all = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return check ? "" : text;
        }
    }
}
