/*
 * Concatenates first then second; a null argument appears as "null".
 */
package android.support.v4.media;

/**
 * Joins two strings.
 */
public final class a_2 {
    public static String c(String first, String second) {
        return first + second;
    }
}
