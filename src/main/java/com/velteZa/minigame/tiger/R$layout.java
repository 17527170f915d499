/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.velteZa.minigame.tiger;

public final class R$layout {
}
