/*
 * Declares an empty final class that contains no members.
 */
package com.velteZa.minigame.tiger;

public final class R$string {
}
