package com.library.zomato.jumbo2.tables

/**
 * How the network clients were rebuilt after a pinning failure.
 */
enum class ReInitClientMechanism {
    REINIT_CLIENT_MECHANISM_UNSPECIFIED,
    REFLECTION_INIT,
    REFLECTION_FAILURE_NON_PINNING_INIT,
    CRONET_INIT
}
