/*
 * A public final class with an empty body and no fields or methods.
 */
package com.landator;

public final class R$id {
}
