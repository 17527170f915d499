// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's player state, under the name
// PlayerStateNotifier gives it; nothing in the app reports a player state, so it names no values.
package app.player;

public enum GsonInternalCache {
}
