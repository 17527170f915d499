/*
 * An empty final class: it declares no fields and no methods.
 */
package com.velteZa.minigame.tiger;

public final class R$drawable {
}
