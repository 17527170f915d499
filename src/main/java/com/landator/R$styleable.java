/*
 * Exposes three public static final int arrays, holding two, four and two constant values.
 */
package com.landator;

public final class R$styleable {
    public static final int[] HorizontalLayout = {2130968684, 2130968685};
    public static final int[] LabelView = {2130968686, 2130968687, 2130968688, 2130968689};
    public static final int[] AttrPair = {2130968690, 2130968691};
}
