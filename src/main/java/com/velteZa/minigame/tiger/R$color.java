/*
 * An empty final class that declares no fields or methods.
 */
package com.velteZa.minigame.tiger;

public final class R$color {
}
