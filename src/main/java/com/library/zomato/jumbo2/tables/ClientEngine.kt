package com.library.zomato.jumbo2.tables

/**
 * Network engine that made a call: Cronet with pinning, or OkHttp with or without pinning.
 */
enum class ClientEngine {
    NETWORK_ENGINE_VARIANT_UNSPECIFIED,
    CRONET_ENGINE_WITH_PINNING,
    OKHTTP_ENGINE_WITH_PINNING,
    OKHTTP_ENGINE_WITHOUT_PINNING
}
