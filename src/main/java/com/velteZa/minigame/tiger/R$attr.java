/*
 * Declares an empty final class; it has no members of any kind.
 */
package com.velteZa.minigame.tiger;

public final class R$attr {
}
