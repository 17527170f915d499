/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.velteZa.minigame.tiger;

public final class R$dimen {
}
