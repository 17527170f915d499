package app.callback;

/**
 * Turns on the event uploader's debug logging. Off unless a debug run sets it.
 */
public final class DebugFlags {
    public static boolean ENABLED = false;
}
