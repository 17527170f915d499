/*
 * Declares a public final class whose body is empty, holding no members.
 */
package com.landator;

public final class R$style {
}
