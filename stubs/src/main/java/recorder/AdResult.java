// Stand-in for an internal of Firebase Crashlytics (the handler an analytics event goes to), named
// as the obfuscated code calls it.
package recorder;

public interface AdResult {
}
