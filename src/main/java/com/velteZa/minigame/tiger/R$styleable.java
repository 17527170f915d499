/*
 * Declares an empty final class; no fields or methods appear.
 */
package com.velteZa.minigame.tiger;

public final class R$styleable {
}
