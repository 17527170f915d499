/*
 * Holds one mutable connectivity flag that defaults to connected.
 */
package app.network

class NetworkStatus(var connected: Boolean = true)
