package com.elsavo.network

/**
 * What the ordering module's network layer needs from the host app.
 */
object HPNetworkConfig {

    interface Communicator {
        /** The Retrofit service that every request of the module goes through. */
        fun getApiService(): HPApiService
    }
}
