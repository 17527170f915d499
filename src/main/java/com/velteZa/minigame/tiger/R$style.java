/*
 * An empty final class with no fields or methods declared.
 */
package com.velteZa.minigame.tiger;

public final class R$style {
}
