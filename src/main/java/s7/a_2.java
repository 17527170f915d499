package s7;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the short name the decompiled Java files call.
 */
public final class a_2 {
    private a_2() {
    }

    /** A parameter that must not be null. */
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression value that must not be null. */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property read before it was set. */
    public static void t(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** A value that must not be null. */
    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
