// Stand-in for an internal of Firebase Crashlytics (the event source used while analytics is not
// available), named as the obfuscated code calls it: it has no events, so it keeps no handler.
package recorder;

public final class AdErrorResult implements EventRecorder {
    @Override
    public void record(AdResult result) {
    }
}
