/*
 * Two shared coroutine scopes, each adding the IO or Default dispatcher to one context element.
 */
package app.loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@JvmField
val primaryJson = CoroutineScope(com.google.gson.b_2.j() + Dispatchers.IO)

@JvmField
val secondaryJson = CoroutineScope(com.google.gson.b_2.j() + Dispatchers.Default)
