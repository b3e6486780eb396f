package com.elsavo.network

/**
 * JSON reading and writing over the module's shared Gson, with the type first when reading.
 * A null text reads as null.
 */
class JsonHelper private constructor() {

    fun toJson(value: Any?): String = GsonHolder.gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T? {
        if (json == null) return null
        return GsonHolder.gson.fromJson(json, type)
    }

    companion object {
        private var instance: JsonHelper? = null

        @JvmStatic
        fun getInstance(): JsonHelper = instance ?: JsonHelper().also { instance = it }

        /** Creates the shared helper ahead of its first use. */
        @JvmStatic
        fun init() {
            getInstance()
        }

        /** The server saved by the module's debug screen, restored by the host at start; null when none. */
        @JvmStatic
        var networkInfo: NetworkConfig.NetworkInfo? = null

        /** The address the module's requests go to. */
        @JvmStatic
        val baseUrl: String
            get() = NetworkConstants.baseUrl
    }
}
