/*
 * Empty final class in the luckywheel package; it declares no resource fields.
 */
package com.velteZa.minigame.luckywheel;

public final class R$id {
}
