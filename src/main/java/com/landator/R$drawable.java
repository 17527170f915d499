/*
 * An empty public final class with no members, so nothing here can be read.
 */
package com.landator;

public final class R$drawable {
}
