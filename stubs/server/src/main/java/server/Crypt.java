package server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The two schemes the app and this server share.
 * <ul>
 * <li>Award codes: Base64(iv || AES-128-GCM(KEY, iv, utf8 text)), iv 12 random bytes; the app's
 * replacement com.elkst.ELKST.D opens them with the same KEY (stubs/src/main/java/com/elkst).</li>
 * <li>Event bodies, as app.eventreport.EventEnvelopeBuilder writes them: Base64 of AES/CBC with
 * no padding over the JSON text padded with zero bytes, key = first 16 characters of the
 * 32-character app key, iv = the last 16.</li>
 * </ul>
 */
final class Crypt {
    /** Same value as com.elkst.ELKST.KEY. */
    static final String AWARD_KEY = "stub-server-key1";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypt() {
    }

    static String encodeAward(String text) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AWARD_KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(sealed, 0, all, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens an event body; returns null when it does not open with this app key. */
    static String openEvent(String appKey, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(appKey.substring(0, 16).getBytes(), "AES"),
                    new IvParameterSpec(appKey.substring(16).getBytes()));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(base64));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) end--;
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
