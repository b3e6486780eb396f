package com.application.services.partner.network

/**
 * The network kit preferences the debug server screen edits; created by its first user.
 */
object NetworkKitHolder {
    @JvmStatic
    var preferences: ZomatoNetworkKitPreferences? = null
}
