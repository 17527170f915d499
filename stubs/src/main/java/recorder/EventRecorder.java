// Stand-in for an internal of Firebase Crashlytics (its source of analytics events), named as the
// obfuscated code calls it; only the members this project calls.
package recorder;

public interface EventRecorder {
    /** Hands each later event to the given result handler. */
    void record(AdResult result);
}
