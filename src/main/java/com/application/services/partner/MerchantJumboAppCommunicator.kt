/*
 * Supplies the JumboContext hooks that the Jumbo library calls. User, city, device and role
 * identity come from AppPreferences2. It also supplies the app version, a flag read under
 * should_disable_ssl_pinning_metrics, and the upload of event batches. Many of the hooks do
 * nothing or return null. One shared instance lives in the companion and is reached through
 * getInstance.
 */
package com.application.services.partner

import com.application.services.partner.network.NetworkConstants
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.d_2
import com.library.zomato.jumbo2.JumboContext
import com.library.zomato.jumbo2.tables.DevicePerformance
import com.zomato.commons.network.NetworkClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

class MerchantJumboAppCommunicator : JumboContext {

    override val source: String?
        get() = null

    override fun getMerchantApp(): MerchantApp {
        return MerchantApp.getInstance()
    }

    override fun syncPreferences() {}

    override fun enableDebugLogging() {}

    override fun disableDebugLogging() {}

    override fun showMaintenanceMessage() {}

    override fun onEnvironmentChanged() {}

    override fun onForceUpdate() {}

    override fun clearCache() {}

    override fun getUserId(): String {
        return AppPreferences2.userId
    }

    override fun getCityId(): Int {
        // Gives 0 when no city_id has been stored.
        return AppPreferences2.getInt("city_id", 0)
    }

    override fun getVersionString(): String? {
        return null
    }

    override fun getAppVersion(): String {
        return NetworkConstants.appVersion
    }

    override fun reportNetworkError() {}

    override fun resetSession() {}

    override fun requestPermissions() {}

    override fun clearUserData() {}

    override fun getDeviceId(): String {
        return AppPreferences2.appId
    }

    override fun refreshConfig() {}

    /**
     * A new map holding only the "role" key is built on each call, so callers may change it
     * without affecting later calls.
     */
    override fun getRoleParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("role", AppPreferences2.getPermissionGroup())
        }
    }

    override fun trackScreenView() {}

    override fun logAndPrintException(throwable: Throwable) {
        l0.J("MerchantLogger", "Error occured", throwable)
    }

    override fun onLogout() {}

    override fun shouldDisableSslPinningMetrics(): Boolean {
        // Any exception while reading the flag gives false, so pinning metrics are not disabled.
        return runCatching {
            d_2.f().h.e("should_disable_ssl_pinning_metrics").d()
        }
            .getOrDefault(false)
    }

    override fun resetPerformanceState() {
        DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED
    }

    /**
     * Posts a batch of cached events, as a JSON array, to the analytics endpoint that the "jumbo_url" setting names;
     * true once the server takes them.
     */
    override fun sendEvents(events: JSONArray): Boolean {
        // The URL is taken from the jumbo_url setting, falling back to the built-in default. The
        // body is the array's JSON text sent as application/json.
        val request = Request.Builder()
            .url(PartnerSettings.getString("jumbo_url", "https://analytics.example/events"))
            .post(events.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // OkHttp's execute blocks the calling thread until the response arrives, and use closes
        // the response. Only status codes 200 to 299 give true. An IOException from execute is not
        // caught here and reaches the caller.
        return NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").newCall(request).execute().use { it.isSuccessful }
    }

    companion object {
        /**
         * The getter is renamed because the default getter would clash with getInstance() below on
         * the JVM.
         */
        @get:JvmName("instanceOrNull")
        var instance: MerchantJumboAppCommunicator? = null

        /**
         * The instance is created on the first call and reused afterwards. Because it is a public
         * var, other code can also replace it or set it to null.
         */
        fun getInstance(): MerchantJumboAppCommunicator {
            if (instance == null) {
                instance = MerchantJumboAppCommunicator()
            }
            return instance!!
        }
    }
}
