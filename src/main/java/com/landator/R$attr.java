/*
 * Declares an empty public final class that has no members of any kind.
 */
package com.landator;

public final class R$attr {
}
