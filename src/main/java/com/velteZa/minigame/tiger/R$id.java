/*
 * An empty final class that has no members to reference.
 */
package com.velteZa.minigame.tiger;

public final class R$id {
}
