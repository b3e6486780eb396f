package com.zomato.commons.network.utils

/**
 * Kind of Gson parser asked from BaseGsonParser: APP for the app's own models, NETWORK for the
 * Retrofit converters.
 */
enum class GsonParserType {
    APP,
    NETWORK
}
