package com.zomato.commons.common

/**
 * The app-wide settings of the commons kit: the logger and the network communicator that the app
 * registers at start-up. One shared instance, created on first use; setting sharedInstance to null
 * drops it, so the next getInstance starts from a fresh config.
 */
class CommonsKitConfig {

    var logger: CommonsLogger? = null

    var networkCommunicator: CommonsNetworkCommunicator? = null

    companion object {
        @JvmStatic
        var sharedInstance: CommonsKitConfig? = null

        @JvmStatic
        fun getInstance(): CommonsKitConfig {
            return sharedInstance ?: CommonsKitConfig().also { sharedInstance = it }
        }
    }
}
