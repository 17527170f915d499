// Stand-in for an internal of Firebase Crashlytics (its native crash component), named as the
// obfuscated code calls it.
package nativecrash;

public interface NativeComponent {
}
