/*
 * Declares an empty public final class, with no fields or methods at all.
 */
package com.landator;

public final class R$anim {
}
