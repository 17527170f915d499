package app.util;

/**
 * A mutable float shared between a screen and the task that moves a view, as ColorValue is for
 * ints.
 */
public final class OffsetHolder {
    public float value;
}
