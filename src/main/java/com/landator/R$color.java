/*
 * An empty public final class; it holds no fields, constants or methods.
 */
package com.landator;

public final class R$color {
}
