package com.zomato.karma

import android.content.Context
import androidx.annotation.Keep
import com.zomato.commons.network.NetworkConfig
import com.zomato.karma.deviceInfo.KarmaInfoResponse

@Keep
interface KarmaSdkBridge {
    /**
     * The application context is taken from this in initialise.
     */
    val context: Context
    val appPackageName: String
    val appName: String
    val uuid: String?
    val appIdentifier: String
    val appVersion: String
    val appDirectory: String
    val screenHeightInPixels: Int
    val screenWidthInPixels: Int
    val sharedAppPackageNameList: List<String>
    val gatewayIdentifier: String
    /**
     * Cloud project number passed to the Play Integrity request.
     */
    val playIntegrityCloudProjectNumber: Long
    /**
     * Null means no user; startIntegrityCheck then does nothing.
     */
    val userId: Long?
    val tenant: String
    val deviceEntityType: String
    /**
     * Registered under the kit tag only if that tag has no config yet.
     */
    val appNetworkConfig: NetworkConfig
    val serviceType: String

    fun notifyEvent(eventCategory: String,
                    eventAction: String,
                    eventCount: Long,
                    eventLabel: String,
                    eventMeta: String?)
    fun notifyEventErrors(duplicateRequestId: String,
                          screenNameForMetaData: String,
                          errorId: Long,
                          errorMessage: String,
                          serviceType: String?)

    fun notifyKarmaNetworkCallSuccess(body: KarmaInfoResponse, code: Int)
    fun notifyKarmaNetworkCallFailed(error: String)
    fun shouldFetchFingerprintInfo(): Boolean
    fun logAndPrintException(throwable: Throwable)
    /**
     * errorState carries a DataCaptureErrorStates name; exception may be null.
     */
    fun sendErrorStates(errorState: String, exception: String?)
}
