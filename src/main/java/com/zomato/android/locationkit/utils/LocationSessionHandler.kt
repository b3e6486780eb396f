/*
 * Companion object holds one shared, mutable session id, which the starter config fills.
 */
package com.zomato.android.locationkit.utils

class LocationSessionHandler() {

    companion object {
        var sessionId: String? = null
    }

}
