/*
 * Declares an empty public final class that has no fields and no methods.
 */
package com.landator;

public final class R$layout {
}
