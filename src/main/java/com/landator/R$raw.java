/*
 * An empty public final class; it declares no constants, fields or methods.
 */
package com.landator;

public final class R$raw {
}
