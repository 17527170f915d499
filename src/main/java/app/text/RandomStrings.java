/*
 * Draws each character uniformly from the 62 letters and digits of CHARS, using one shared
 * SecureRandom.
 */
package app.text;

import java.security.SecureRandom;

/**
 * Random letters and digits, for nonces and field names.
 */
public final class RandomStrings {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A length of 0 gives an empty string, and a negative length throws from the StringBuilder
     * constructor.
     */
    public static String generate(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
