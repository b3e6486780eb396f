package com.application.services.partner.atomic

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import com.application.services.partner.MerchantApp
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlaybackCallback
import com.zomato.ui.lib.data.action.GenericBottomSheetDataTypeToken
import com.zomato.ui.lib.init.providers.UiInitProvider
import com.zomato.ui.lib.utils.ArSource
import java.lang.reflect.Type
import org.json.JSONObject
import payments.zomato.paymentkit.common.getPaymentsAction

/**
 * The app's host provider of the UI kits (AtomicLibUtils.providers and a_2.T): the app's Gson,
 * its logs and toasts, the remote config strings, and the tracker that sends the snippets'
 * tracking payloads to their tables. The lifecycle hooks have nothing to do in this app.
 */
class ZMUIKitBridgeProviderImpl : UiInitProvider {

    /**
     * Sends each payload of the item to its table, with the event name and the caller's params and
     * extras added to the payload.
     */
    private val tracker = object : UiTracker {
        override fun trackEvent(
            data: UiTrackingData,
            eventName: String,
            eventParams: Map<String, String>,
            extras: Map<String, String>?,
            tags: Map<String, String>?,
        ) {
            data.trackingDataList?.forEach { trackingData ->
                val table = trackingData.tableName ?: return@forEach
                val payload = try {
                    JSONObject(trackingData.payload ?: "{}")
                } catch (e: Exception) {
                    JSONObject()
                }
                payload.put("event_name", eventName)
                eventParams.forEach { (key, value) -> payload.put(key, value) }
                extras?.forEach { (key, value) -> payload.put(key, value) }
                Jumbo.sendEvent(table, payload, null, false)
            }
            data.isTracked = true
        }

        override fun trackView(data: UiTrackingData, viewParams: Map<*, *>?) {
            if (data.isTracked) return
            trackEvent(data, "impression")
        }
    }

    /**
     * The payload type of a kit's server action (ActionItemJsonDeserializer reads the payload into
     * it): the generic bottom sheet and form that the commons kit opens, the API call of a tap (a
     * scratch card's reveal), and the payments kit's actions.
     */
    override fun resolveType(fieldType: String, typeName: String?): Type? = when (fieldType) {
        "open_generic_bottom_sheet" -> GenericBottomSheetDataTypeToken().type
        "open_generic_form_bottom_sheet" -> GenericFormBottomSheetData::class.java
        "api_call_on_tap" -> ApiCallActionData::class.java
        else -> getPaymentsAction(fieldType)
    }

    override fun getGson(): Gson? = MerchantApp.gson

    override fun onAppStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun getPerformanceConfig(): PerformanceAnalysisTrackerConfig = PerformanceAnalysisTrackerConfig()

    override fun isDebugBuild(): Boolean? = false

    override fun onReady() {}

    override fun onLogin() {}

    override fun logEvent(event: String) {
        Log.d(TAG, event)
    }

    override fun clearCache() {}

    override fun refreshSession() {}

    override fun logThrowable(throwable: Throwable) {
        l0.J("MerchantLogger", "Error occured", throwable)
    }

    override fun showToast(context: Context?, message: String) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun initAnalytics() {}

    override fun initNetwork() {}

    override fun onBackground() {}

    override fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    override fun logWithTag(tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }

    override fun getAppUpdateManager(): ToroPlaybackCallback? = null

    override fun onForeground() {}

    override fun isFeatureEnabled(): Boolean? = false

    override fun onStart() {}

    override fun onStop() {}

    override fun setUserId(userId: String) {}

    override fun getStringValue(key: String): String = RemoteConfigHelper.getRemoteString(key)

    /** The tracker of the snippets' tracking payloads. */
    override fun onDestroy(): UiTracker? = tracker

    override fun getConfigValue(key: Int): Int = 0

    override fun logEvent(category: String?, action: String?, label: String?) {
        Log.d(TAG, "$category $action $label")
    }

    override fun logEvents(vararg events: String) {
        events.forEach { logEvent(it) }
    }

    override fun refresh() {}

    override fun start() {}

    override fun stop() {}

    override fun pause() {}

    override fun reset() {}

    override fun release() {}

    override fun removeItem(id: String) {}

    override fun openUrl(url: String) {}

    override fun setOptions(id: String, options: MutableList<String>) {}

    override fun initialize(context: Context) {}

    override fun attachView(view: View?) {}

    override fun setCallback(callback: ArSource) {}

    override fun setPageListener(listener: ArSource) {}

    override fun getItems(): ArrayList<*> = ArrayList<Any>()

    override fun getSource(): String = "Zomato-Android-Merchant"

    override fun clearCache2() {}

    override fun logUnsupportedSnippet(snippetType: String) {
        Log.d(TAG, "Unsupported snippet: $snippetType")
    }

    override fun trackSnippetUsed() {}

    override fun getFollow(): String? = null

    override fun getFollowing(): String? = null

    override fun getRate(): String? = null

    override fun getRated(): String? = null

    companion object {
        private const val TAG = "ZMUIKitBridgeProvider"
    }
}
