/*
 * Declares what a host app supplies to the chat SDK: server and URL settings, logging, and
 * lifecycle and session callbacks.
 */
package com.zomato.chatsdk.init

interface ChatSdkConfig {
    fun isStagingServerEnabled(): Boolean
    fun getApiKey()
    fun getBaseUrl(): String
    fun enableLogging()
    fun getSSLPinningState()
    fun onSessionStart()
    fun onAppBackground()
    fun onAppForeground()
    fun onLogout()
    fun clearCache()
}
