/*
 * An empty final class, declaring neither fields nor methods.
 */
package com.velteZa.minigame.tiger;

public final class R$raw {
}
