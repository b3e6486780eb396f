package com.library.zomato.jumbo2

import android.app.Application
import android.content.Context
import org.json.JSONArray

/**
 * What the app gives the analytics kit: ids, versions and the common header values, plus the app
 * callbacks. The header getters default to empty values.
 */
interface JumboContext {

    val source: String?

    fun getMerchantApp(): Application
    fun syncPreferences()
    fun enableDebugLogging()
    fun disableDebugLogging()
    fun showMaintenanceMessage()
    fun onEnvironmentChanged()
    fun onForceUpdate()
    fun clearCache()
    fun getUserId(): String
    fun getCityId(): Int
    fun getVersionString(): String?
    fun getAppVersion(): String
    fun reportNetworkError()
    fun resetSession()
    fun requestPermissions()
    fun clearUserData()
    fun getDeviceId(): String
    fun refreshConfig()
    fun getRoleParams(): HashMap<String, String>
    fun trackScreenView()
    fun logAndPrintException(throwable: Throwable)
    fun onLogout()
    fun shouldDisableSslPinningMetrics(): Boolean
    fun resetPerformanceState()

    fun getAppContext(): Context? = getMerchantApp()

    fun getUserAgentSource(): String? = source

    fun getAppType(): String? = null

    fun getUserLanguage(): String? = null

    fun getLocation(): Any? = null

    fun getDeviceInfo(): Any? = null

    fun getNetworkInfo(): Any? = null

    fun getPerformanceInfo(): Any? = null

    fun getAppInfo(): Any? = null

    fun getCacheInfo(): Any? = null

    /**
     * Written last into the common header, so a key here replaces a header field of that name.
     */
    fun getExtraParams(): Map<String, String> = getRoleParams()

    fun getTrackingKey(): String? = null

    fun flush() {}

    /**
     * Sends a batch of cached events; true once they are delivered. The default keeps them cached.
     */
    fun sendEvents(events: JSONArray): Boolean = false
}
