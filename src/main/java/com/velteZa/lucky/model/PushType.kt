/*
 * Serializable push descriptor, in which content defaults to empty and, like funName, can be
 * changed.
 */
package com.velteZa.lucky.model

import java.io.Serializable

data class PushType(val id: Int,
                    val notifyId: Int,
                    var funName: String,
                    var content: String = "") : Serializable
