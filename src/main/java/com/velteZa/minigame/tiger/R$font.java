/*
 * Declares an empty final class with no fields or methods.
 */
package com.velteZa.minigame.tiger;

public final class R$font {
}
