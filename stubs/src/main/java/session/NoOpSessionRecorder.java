// Stand-in for an internal of Firebase Crashlytics (the breadcrumb source used while analytics is
// not available), named as the obfuscated code calls it: it gives no breadcrumbs.
package session;

public final class NoOpSessionRecorder implements SessionRecorder {
}
