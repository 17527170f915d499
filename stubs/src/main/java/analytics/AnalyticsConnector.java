// Stand-in for an internal of Firebase (the connector to Firebase Analytics that Crashlytics waits
// for), named as the obfuscated code calls it. The stand-in analytics offers no event listeners.
package analytics;

public interface AnalyticsConnector {
}
