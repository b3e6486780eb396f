package com.zomato.commons.network.utils

/**
 * Scope of a Gson parser asked from BaseGsonParser; the app's own models use APP.
 */
enum class NetworkScope {
    APP
}
