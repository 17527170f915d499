// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's player position, under the name
// PlayerOptions gives it; only the value it reads.
package app.player;

public enum PushTracker {
    STANDALONE
}
