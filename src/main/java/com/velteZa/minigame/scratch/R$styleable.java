/*
 * Empty final class in the scratch package; it declares no resource fields.
 */
package com.velteZa.minigame.scratch;

public final class R$styleable {
}
