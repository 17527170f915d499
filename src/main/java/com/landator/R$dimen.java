/*
 * Declares a public final class left empty, with no fields or methods.
 */
package com.landator;

public final class R$dimen {
}
