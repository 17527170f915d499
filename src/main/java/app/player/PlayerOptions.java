/*
 * Player settings built from autoplay and an optional volume; controls are always visible and mode
 * is always PushTracker.STANDALONE.
 */
package app.player;

public final class PlayerOptions {
    public final boolean autoPlay;
    public final boolean controlsVisible;
    public final Float volume;
    public final PushTracker mode;

    public PlayerOptions(boolean autoPlay, Float volume) {
        PushTracker pushTracker = PushTracker.STANDALONE;
        this.autoPlay = autoPlay;
        this.volume = volume;
        controlsVisible = true;
        mode = pushTracker;
    }
}
