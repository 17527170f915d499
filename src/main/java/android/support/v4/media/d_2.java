/*
 * Concatenates three strings in order; any null argument appears as "null".
 */
package android.support.v4.media;

/**
 * Joins three strings.
 */
public final class d_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
