// Stand-in for an internal of Firebase Crashlytics (its source of breadcrumbs), named as the
// obfuscated code calls it.
package session;

public interface SessionRecorder {
}
