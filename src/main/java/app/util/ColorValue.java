package app.util;

/**
 * 可变的 int 值容器，供回调之间共享颜色值或下标
 */
public final class ColorValue {
    public int value;
}
