package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.commons.network.NetworkConfigHolder

/**
 * Builds the URLs of the chat API calls from a base URL and an endpoint path such as
 * "user/users/pollmessages". The services take the full URL of each call.
 */
object ApiEndpoints {

    const val CHAT_SDK_SERVICE = "chat"

    /**
     * Base URL override; while empty, the base URL of the chat's network client ("CHAT") is used.
     */
    @get:JvmName("getBaseUrlOverride")
    var baseUrl: String = ""

    /**
     * Backend service the screen talks to; the ticket screen switches it to "ticketing".
     */
    var serviceName: String = CHAT_SDK_SERVICE

    val defaultService: String
        get() = CHAT_SDK_SERVICE

    val base: String
        get() = getBaseUrl()

    val init: String
        get() = getUrl("user/init")

    val restartUrl: String
        get() = getUrl("user/restart")

    val appClientId: String
        get() = ChatCoreManager.getChatSdk().getClientId().toString()

    @JvmStatic
    fun getBaseUrl(): String = baseUrl.ifEmpty { NetworkConfigHolder.getConfig("CHAT").baseUrl.orEmpty() }

    /**
     * Base URL of the current service.
     */
    @JvmStatic
    fun getChatBaseUrl(): String = getServiceUrl(serviceName, "")

    @JvmStatic
    fun getServiceUrl(service: String, path: String): String = url(url(getBaseUrl(), service), path)

    /**
     * Joins a base URL and a path with exactly one slash between them; an empty base leaves the
     * path as it is.
     */
    @JvmStatic
    fun url(base: String, path: String): String {
        if (base.isEmpty()) return path
        if (path.isEmpty()) return base
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }

    @JvmStatic
    fun url(path: String): String = url(getBaseUrl(), path)

    @JvmStatic
    fun buildUrl(base: String, path: String): String = url(base, path)

    @JvmStatic
    fun buildUrl(path: String): String = url(path)

    @JvmStatic
    fun getUrl(base: String, path: String): String = url(base, path)

    @JvmStatic
    fun getUrl(path: String): String = url(path)
}
