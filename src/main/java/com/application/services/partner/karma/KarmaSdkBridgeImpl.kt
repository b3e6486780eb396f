/*
 * Supplies what the Karma SDK bridge interface asks of the host app: app and device identity,
 * screen size, user and app ids, a network config, and reporting hooks. Each property is computed
 * again on every read, mostly from the application context or partner settings, rather than
 * stored. The network config wraps one preferences object kept in the companion and made on the
 * first read. Every notify and error hook builds a BannerAnalyticsData event and sends it,
 * returning nothing to the SDK.
 */
package com.application.services.partner.karma

import android.content.Context
import android.os.Build
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.deviceInfo.KarmaInfoResponse

class KarmaSdkBridgeImpl : KarmaSdkBridge {

    companion object {
        private const val KARMA_SERVICE_TYPE = "karma"
        private const val GW = "gw"
        private const val ZOMATO = "zomato"

        // Shared by all bridge instances, created on first use
        private var networkPreferences: ZomatoNetworkKitPreferences? = null
    }

    /**
     * The path is the app's private data directory with "/files" appended, read fresh from the
     * MerchantApp instance each time.
     */
    override val appDirectory: String get() {
        return MerchantApp.getInstance()
            .applicationInfo.dataDir + "/files"
    }

    override val appIdentifier: String get() {
        return "zomato_android_merchant"
    }

    override val appName: String get() {
        return AppContextHolder.mContext.getString(R.string.app_name)
    }

    override val appNetworkConfig: NetworkConfig get() {
        // A new NetworkConfig is built on every read, but once the preferences object exists, each
        // one wraps that same object.
        if (null == networkPreferences) {
            networkPreferences = ZomatoNetworkKitPreferences()
        }
        return NetworkConfig(networkPreferences as NetworkPreferencesInterface)
    }

    override val appPackageName: String get() {
        return "com.application.services.partner"
    }

    override val appVersion: String get() {
        return "6.0.3"
    }

    override val context: Context get() {
        return AppContextHolder.mContext
    }

    override val deviceEntityType: String get() {
        return "merchant"
    }

    override val gatewayIdentifier: String get() {
        return GW
    }

    /**
     * The project number is the gcm_defaultSenderId string resource parsed as a Long; toLong
     * throws NumberFormatException if that resource is not a plain integer.
     */
    override val playIntegrityCloudProjectNumber: Long get() {
        return AppContextHolder.mContext.resources.getString(R.string.gcm_defaultSenderId)
            .toLong()
    }

    override val screenHeightInPixels: Int get() {
        return AppContextHolder.mContext.resources.displayMetrics.heightPixels
    }

    override val screenWidthInPixels: Int get() {
        return AppContextHolder.mContext.resources.displayMetrics.widthPixels
    }

    override val serviceType: String get() {
        return KARMA_SERVICE_TYPE
    }

    override val sharedAppPackageNameList: List<String> get() {
        return listOf("com.application.zomato", "com.carthero.driver")
    }

    override val tenant: String get() {
        return ZOMATO
    }

    /**
     * The user id from partner settings is converted to Long to match the interface type.
     */
    override val userId: Long get() {
        return PartnerSettings.getUserId().toLong()
    }

    override fun logAndPrintException(exception: Throwable) {
        l0.J("MerchantLogger", "Error occured", exception)
    }

    override val uuid: String get() {
        return PartnerSettings.getAppId()
    }

    override fun notifyEvent(
        event: String,
        eventSubType: String,
        value: Long,
        tenant: String,
        message: String?
    ) {
        // Manufacturer goes in info, then device and model both go through setDetail, and the
        // numeric value is sent as its decimal string. A null message is passed on as is.
        BannerAnalyticsData.builder()
            .setEvent(event)
            .setInfo(Build.MANUFACTURER)
            .setDetail(Build.DEVICE)
            .setDetail(Build.MODEL)
            .setEventSubType(eventSubType)
            .setValue(value.toString())
            .setTenant(tenant)
            .setMessage(message)
            .send()
    }

    override fun notifyEventErrors(
        event: String,
        eventSubType: String,
        value: Long,
        tenant: String,
        message: String?
    ) {
        // Builds the same event, field for field, as notifyEvent, so nothing in the payload itself
        // marks it as an error.
        BannerAnalyticsData.builder()
            .setEvent(event)
            .setInfo(Build.MANUFACTURER)
            .setDetail(Build.DEVICE)
            .setDetail(Build.MODEL)
            .setEventSubType(eventSubType)
            .setValue(value.toString())
            .setTenant(tenant)
            .setMessage(message)
            .send()
    }

    /**
     * Only the event name and the failure text are sent; no device fields are attached.
     */
    override fun notifyKarmaNetworkCallFailed(message: String) {
        BannerAnalyticsData.builder()
            .setEvent("KARMA_DEVICE_INFO_FAILED")
            .setInfo(message)
            .send()
    }

    override fun notifyKarmaNetworkCallSuccess(response: KarmaInfoResponse, count: Int) {
        // An empty string is sent as info when the response carries no message, and count travels
        // as the detail string.
        var message = ""
        if (null != response) {
            message = response.message ?: ""
        }
        val eventName = "KARMA_DEVICE_INFO_SUCCESS"
        BannerAnalyticsData.builder()
            .setEvent(eventName)
            .setInfo(message)
            .setDetail(count.toString())
            .send()
    }

    /**
     * errorDetail is sent as the event sub type; no value, tenant or message is set.
     */
    override fun sendErrorStates(name: String, errorDetail: String?) {
        BannerAnalyticsData.builder()
            .setEvent(name)
            .setInfo(Build.MANUFACTURER)
            .setDetail(Build.DEVICE)
            .setDetail(Build.MODEL)
            .setEventSubType(errorDetail)
            .send()
    }

    /**
     * Always answers true.
     */
    override fun shouldFetchFingerprintInfo(): Boolean {
        return true
    }
}
