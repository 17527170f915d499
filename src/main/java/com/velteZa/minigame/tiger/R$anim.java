/*
 * Declares an empty final class that has no fields or methods.
 */
package com.velteZa.minigame.tiger;

public final class R$anim {
}
