/*
 * Adds auth, SDK, location, device, accessibility, install and conversation headers to every
 * outgoing chat request as an OkHttp interceptor, then hands the rebuilt request down the chain.
 * Fixed values and values from `ChatCoreManager.chatSdk` are written straight onto a copy of the
 * request. Device and session probes are first gathered in a map and then applied in a single
 * loop. Conversation headers come last and only fill gaps the caller left. Each probe that can
 * fail falls back to a default or is skipped, so a missing system service does not block the
 * request.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.utils.NetworkUtils

import java.io.IOException
import java.util.HashMap
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * `preferences` supplies the staging cookie, API key, client id and the `source` string sent as
 * User-Agent.
 */
class ChatHeadersInterceptor(val preferences: ChatNetworkPreferences) : Interceptor {

    /**
     * OkHttp's `header()` replaces any earlier value of the same name, so a later write to an
     * existing name wins over an earlier one.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val updatedRequest = originalRequest.newBuilder()

        // The empty default means `access-token` is always sent, even before a token has been
        // stored.
        val accessToken = BasePreferencesManager.getString("chat_sdk_access_token", "")
        updatedRequest.header("access-token", accessToken)
        updatedRequest.header("source", "android")
        updatedRequest.header("X-Unified-Support-Sdk-Version", "0.48.8")
        // `routing_context` is added only when an SDK instance exists and it returns a non-null
        // base URL.
        ChatCoreManager.chatSdk?.getBaseUrl()?.let {
            updatedRequest.header("routing_context", it)
        }

        // Only three keys from the SDK map are forwarded, under new names (for example `city_id`
        // becomes `X-City-Id`); keys that are absent are skipped.
        val requiredHeaders =
            ChatCoreManager.chatSdk?.getHeaders()
        requiredHeaders?.let {
            requiredHeaders["place_id"]?.let { updatedRequest.header("place-id", it) }
            requiredHeaders["place_type"]?.let { updatedRequest.header("place-type", it) }
            requiredHeaders["city_id"]?.let { updatedRequest.header("X-City-Id", it) }
        }


        // Collecting app, device and session headers
        val headers = HashMap<String, String>()
        // On staging, the cookie is sent as a header whose name is the configured cookie name.
        if (preferences.isStagingServerEnabled) {
            headers[preferences.getCookieName()] = preferences.getCookieValue()
        }

        // A new UUID is generated on each pass through `intercept`, so no two requests share an
        // id.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-App-Language"] = NetworkUtils.getVersionString()

        headers["X-Zomato-API-Key"] = preferences.getApiKey()
        headers["X-Client-Id"] = preferences.getClientId()
        headers["User-Agent"] = preferences.source

        headers["X-Device-Width"] =
            ResourceUtils.getDisplayMetrics().widthPixels.toString()
        headers["X-Device-Height"] =
            ResourceUtils.getDisplayMetrics().heightPixels.toString()
        headers["X-Device-Pixel-Ratio"] =
            ResourceUtils.getDisplayMetrics().density.toString()

        // A `SecurityException` from the connectivity service is logged and leaves `X-VPN-Active`
        // at "0", the same value used when there is no manager or no capabilities.
        try {
            val connectivityManager =
                NetworkInitializer.appContext!!.getSystemService("connectivity") as? ConnectivityManager
            headers["X-VPN-Active"] =
                if (connectivityManager != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // The active network is routed through a VPN
                    if (networkCapabilities != null &&
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ) "1" else "0"
                } else "0"
        } catch (se: SecurityException) {
            NetworkConfigHolder.logger?.logAndPrintException(se)
            headers["X-VPN-Active"] = "0"
        }


        headers["X-Jumbo-Session-Id"] =
            JumboPreferenceManager.getSessionIdFromPref()

        val androidId = Settings.Secure.getString(
            NetworkInitializer.appContext!!.contentResolver,
            "android_id"
        )

        headers["X-Android-Id"] = androidId


        // Below API 24 the single configuration locale is used; otherwise the first entry of the
        // locale list is used, for example "en-US". An empty list or a caught NPE gives "".
        val appLanguage = try {
            if (Build.VERSION.SDK_INT < 24) {
                Resources.getSystem().configuration.locale.toLanguageTag()
            } else {
                val locales = Resources.getSystem().configuration.locales
                if (locales.size() != 0) locales.get(0).toLanguageTag() else ""
            }
        } catch (ne: NullPointerException) {
            NetworkConfigHolder.logger!!.logAndPrintException(ne)
            ""
        }
        headers["X-Device-Language"] = appLanguage

        // Stays empty when no input method subtype is active
        var keyboardLanguage: String? = ""
        try {
            val inputMethodManager =
                NetworkInitializer.appContext!!.getSystemService("input_method") as? InputMethodManager
            if (inputMethodManager != null && inputMethodManager.currentInputMethodSubtype != null) {
                keyboardLanguage = if (Build.VERSION.SDK_INT >= 24) {
                    inputMethodManager.currentInputMethodSubtype?.languageTag
                } else {
                    inputMethodManager.currentInputMethodSubtype?.locale
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }

        // The value is null only when the subtype returns a null tag or locale; the default "" is
        // still sent as an empty header.
        keyboardLanguage?.let {
            headers["X-Keyboard-Language"] = it
        }

        val networkType = NetworkUtils.getNetworkState(ResourceUtils.getContext())
        headers["X-Network-Type"] = networkType

        // The value is "1" only when touch exploration is on; a missing service or an exception
        // leaves it at "0".
        var voiceOverEnabled = "0"
        val accessibilityContext = ResourceUtils.getContext()
        try {
            val accessibilityManager =
                accessibilityContext.applicationContext?.getSystemService("accessibility") as? AccessibilityManager
            if (accessibilityManager?.isTouchExplorationEnabled == true) {
                voiceOverEnabled = "1"
            }
        } catch (e: Exception) {
            NetworkConfigHolder.logger?.logAndPrintException(e)
        }
        headers["X-Accessibility-Voice-Over-Enabled"] = voiceOverEnabled

        val fontScaleContext = ResourceUtils.getContext()
        // When the setting is absent or the read throws, the value stays 1.0 and is sent as "1.0";
        // a user scale of 1.3 is sent as "1.3".
        var fontScale = 1.0f
        try {
            fontScale = Settings.System.getFloat(fontScaleContext.contentResolver, "font_scale")
        } catch (e: Exception) {
        }
        headers["X-Accessibility-Dynamic-Text-Scale-Factor"] = fontScale.toString()

        val sdkInt = Build.VERSION.SDK_INT
        // API 30+ reads the installer from `getInstallSourceInfo`; older versions use
        // `getInstallerPackageName`. The header is omitted when no installer is recorded.
        val installerPackageName = if (sdkInt >= 30) {
            ResourceUtils.getContext().packageManager
                .getInstallSourceInfo(ResourceUtils.getContext().packageName).installingPackageName
        } else {
            ResourceUtils.getContext().packageManager
                .getInstallerPackageName(ResourceUtils.getContext().packageName)
        }
        if (!installerPackageName.isNullOrEmpty()) {
            headers["X-Installer-Package-Name"] =
                installerPackageName
        }

        // API 28+ uses the long version code and older versions use the int one; both are widened
        // to `Number` so one `toString` serves both. A `NameNotFoundException` is logged and the
        // header is left out.
        val appVersionCode = try {
            val versionCode: Number = if (sdkInt >= 28) {
                ResourceUtils.getContext().packageManager
                    .getPackageInfo(ResourceUtils.getContext().packageName, 0).longVersionCode
            } else {
                ResourceUtils.getContext().packageManager
                    .getPackageInfo(ResourceUtils.getContext().packageName, 0).versionCode
            }
            versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ChatEventTracker.logException(e, true)
            null
        }
        appVersionCode?.let {
            headers["X-App-Version-Code"] = it
        }

        // Adding collected headers
        for ((key, value) in headers) {
            updatedRequest.header(key, value)
        }

        // The conversation id and payload token are added only when core data exists, the value is
        // non-null and the request does not already carry that header, so values set per request
        // take precedence.
        ChatCoreManager.getChatCoreData()?.let {
            if (originalRequest.header("unified-support-conversation-id") == null
                    && it.conversationId != null) {
                updatedRequest.header("unified-support-conversation-id", it.conversationId!!)
            }

            if (originalRequest.header("unified-support-payload-token") == null
                    && it.payloadToken != null) {
                updatedRequest.header("unified-support-payload-token", it.payloadToken!!)
            }

        }


        // The response from the rest of the chain is returned unchanged.
        return chain.proceed(updatedRequest.build())
    }

}
