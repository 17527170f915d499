/*
 * Declares an empty public final class; nothing is defined inside its body.
 */
package com.landator;

public final class R$font {
}
