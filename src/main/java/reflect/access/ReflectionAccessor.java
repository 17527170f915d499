/*
 * Picks a single strategy once, when the class loads, for making reflected members accessible: the
 * legacy accessor below Java 9 and the modern one from 9 on.
 */
package reflect.access;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor accessor = JavaVersion.majorJavaVersion < 9
            ? new ReflectionAccessorLegacy() : new ReflectionAccessorModern();

    public abstract void makeAccessible(AccessibleObject ao);
}
