package com.library.zomato.jumbo2.tables

import okhttp3.TlsVersion

/**
 * The constructor is private, so instances come only from Builder.build(). Every property is a
 * read-only val, so the event cannot change once built.
 */
class SslPinningEvent private constructor(
    @JvmField val eventName: EventKind,
    @JvmField val certApiSslFailCount: Int,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val tlsVersion: TlsVersion?,
    @JvmField val isPinningEnabled: Boolean,
    @JvmField val isCronetEnabledFB: Boolean,
    @JvmField val isPinningEnabledFB: Boolean,
    @JvmField val isAppBlockerDisplayed: Boolean?,
    @JvmField val isTryAgainShown: Boolean?,
    @JvmField val isReinitSuccess: Boolean?,
    @JvmField val processedCertVariant: ProcessedCertVariant,
    @JvmField val pinningMechanism: FlowType,
    @JvmField val networkEngineVariant: ClientEngine,
    @JvmField val isEngineBuildFailed: Boolean?,
    @JvmField val engineBuildFailedReason: String?,
    @JvmField val reInitClientMechanism: ReInitClientMechanism,
    @JvmField val responseCode: String?,
    @JvmField val certFetchMechanism: CertFetchMechanism,
    @JvmField val reInitFailureReason: String?,
    @JvmField val fallbackHandlingExceptionStacktrace: String?,
    @JvmField val fallbackExceptionType: String?
) {
    companion object

    /**
     * eventName, appVersion, responseCode and the three pinning/Cronet flags are val, so they are
     * fixed once the Builder exists. The remaining fields are var and can be set before build().
     * The three Boolean flags have no default and must always be supplied. Enum fields default to
     * their UNSPECIFIED member instead of null.
     */
    class Builder(val eventName: EventKind = EventKind.EVENT_NAME_UNSPECIFIED,
                  var certApiSslFailCount: Int = 0,
                  var appType: String? = null,
                  val appVersion: String? = null,
                  var osVersion: String? = null,
                  var deviceName: String? = null,
                  var tlsVersion: TlsVersion? = null,
                  val isPinningEnabled: Boolean,
                  val isCronetEnabledFB: Boolean,
                  val isPinningEnabledFB: Boolean,
                  var isAppBlockerDisplayed: Boolean? = null,
                  var isTryAgainShown: Boolean? = null,
                  var isReinitSuccess: Boolean? = null,
                  var processedCertVariant: ProcessedCertVariant = ProcessedCertVariant.PROCESSED_CERT_VARIANT_UNSPECIFIED,
                  var pinningMechanism : FlowType = FlowType.PINNING_MECHANISM_UNSPECIFIED,
                  var networkEngineVariant: ClientEngine = ClientEngine.NETWORK_ENGINE_VARIANT_UNSPECIFIED,
                  var isEngineBuildFailed: Boolean? = null,
                  var engineBuildFailedReason: String? = null,
                  var reInitClientMechanism: ReInitClientMechanism = ReInitClientMechanism.REINIT_CLIENT_MECHANISM_UNSPECIFIED,
                  val responseCode: String? = null,
                  var certFetchMechanism: CertFetchMechanism = CertFetchMechanism.CERT_FETCH_MECHANISM_UNSPECIFIED,
                  var reInitFailureReason: String? = null,
                  var fallbackHandlingExceptionStacktrace: String? = null,
                  var fallbackExceptionType: String? = null
    ) {

                  // Arguments are passed by position and must follow the constructor's parameter
                  // order exactly. Several neighbouring parameters share a type (String?,
                  // Boolean?). Swapping two of them would still compile but put values in the
                  // wrong fields. Each call creates a new event from the Builder's current values,
                  // so later changes to the Builder do not affect events already built.
                  fun build() = SslPinningEvent(eventName, certApiSslFailCount, appType, appVersion,
        osVersion, deviceName, tlsVersion, isPinningEnabled, isCronetEnabledFB, isPinningEnabledFB,
        isAppBlockerDisplayed, isTryAgainShown, isReinitSuccess, processedCertVariant,
        pinningMechanism, networkEngineVariant, isEngineBuildFailed, engineBuildFailedReason,
        reInitClientMechanism, responseCode, certFetchMechanism, reInitFailureReason,
        fallbackHandlingExceptionStacktrace, fallbackExceptionType)

                  // Compares every Builder field, including the mutable ones. The result depends
                  // on the values at the moment of the call.
                  override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            // Enum and TlsVersion values compare by identity of their constants. The nullable ones
            // are equal when both are null.
            if (eventName != other.eventName) return false
            if (certApiSslFailCount != other.certApiSslFailCount) return false
            if (appType != other.appType) return false
            if (appVersion != other.appVersion) return false
            if (osVersion != other.osVersion) return false
            if (deviceName != other.deviceName) return false
            if (tlsVersion != other.tlsVersion) return false
            if (isPinningEnabled != other.isPinningEnabled) return false
            if (isCronetEnabledFB != other.isCronetEnabledFB) return false
            if (isPinningEnabledFB != other.isPinningEnabledFB) return false
            if (isAppBlockerDisplayed != other.isAppBlockerDisplayed) return false
            if (isTryAgainShown != other.isTryAgainShown) return false
            if (isReinitSuccess != other.isReinitSuccess) return false
            if (processedCertVariant != other.processedCertVariant) return false
            if (pinningMechanism != other.pinningMechanism) return false
            if (networkEngineVariant != other.networkEngineVariant) return false
            if (isEngineBuildFailed != other.isEngineBuildFailed) return false
            if (engineBuildFailedReason != other.engineBuildFailedReason) return false
            if (reInitClientMechanism != other.reInitClientMechanism) return false
            if (responseCode != other.responseCode) return false
            if (certFetchMechanism != other.certFetchMechanism) return false
            if (reInitFailureReason != other.reInitFailureReason) return false
            if (fallbackHandlingExceptionStacktrace != other.fallbackHandlingExceptionStacktrace) return false
            if (fallbackExceptionType != other.fallbackExceptionType) return false

            return true
        }

        // Must cover the same fields as equals. Because most fields are var, the hash changes when
        // they are reassigned. A Builder mutated while held in a HashSet or used as a HashMap key
        // can no longer be found.
        override fun hashCode(): Int {
            var result = eventName.hashCode()
            // The Int count is folded in directly. Its value is its own hash, so no hashCode()
            // call is needed.
            result = 31 * result + certApiSslFailCount
            // A null field contributes 0. For example, a Builder with every nullable field unset
            // still gets a stable hash from its enums, flags and count.
            result = 31 * result + (appType?.hashCode() ?: 0)
            result = 31 * result + (appVersion?.hashCode() ?: 0)
            result = 31 * result + (osVersion?.hashCode() ?: 0)
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (tlsVersion?.hashCode() ?: 0)
            // Booleans use Boolean.hashCode(), which gives 1231 for true and 1237 for false. So
            // flipping one flag changes the hash.
            result = 31 * result + isPinningEnabled.hashCode()
            result = 31 * result + isCronetEnabledFB.hashCode()
            result = 31 * result + isPinningEnabledFB.hashCode()
            result = 31 * result + (isAppBlockerDisplayed?.hashCode() ?: 0)
            result = 31 * result + (isTryAgainShown?.hashCode() ?: 0)
            result = 31 * result + (isReinitSuccess?.hashCode() ?: 0)
            result = 31 * result + processedCertVariant.hashCode()
            result = 31 * result + pinningMechanism.hashCode()
            result = 31 * result + networkEngineVariant.hashCode()
            result = 31 * result + (isEngineBuildFailed?.hashCode() ?: 0)
            result = 31 * result + (engineBuildFailedReason?.hashCode() ?: 0)
            result = 31 * result + reInitClientMechanism.hashCode()
            result = 31 * result + (responseCode?.hashCode() ?: 0)
            result = 31 * result + certFetchMechanism.hashCode()
            result = 31 * result + (reInitFailureReason?.hashCode() ?: 0)
            result = 31 * result + (fallbackHandlingExceptionStacktrace?.hashCode() ?: 0)
            result = 31 * result + (fallbackExceptionType?.hashCode() ?: 0)
            return result
        }

        // Includes fallbackHandlingExceptionStacktrace in full, so the output can be long whenever
        // a stack trace has been set.
        override fun toString(): String {
            return "Builder(" +
                    "eventName=" + eventName +
                    ", certApiSslFailCount=" + certApiSslFailCount +
                    ", appType=" + appType +
                    ", appVersion=" + appVersion +
                    ", osVersion=" + osVersion +
                    ", deviceName=" + deviceName +
                    ", tlsVersion=" + tlsVersion +
                    ", isPinningEnabled=" + isPinningEnabled +
                    ", isCronetEnabledFB=" + isCronetEnabledFB +
                    ", isPinningEnabledFB=" + isPinningEnabledFB +
                    ", isAppBlockerDisplayed=" + isAppBlockerDisplayed +
                    ", isTryAgainShown=" + isTryAgainShown +
                    ", isReinitSuccess=" + isReinitSuccess +
                    ", processedCertVariant=" + processedCertVariant +
                    ", pinningMechanism=" + pinningMechanism +
                    ", networkEngineVariant=" + networkEngineVariant +
                    ", isEngineBuildFailed=" + isEngineBuildFailed +
                    ", engineBuildFailedReason=" + engineBuildFailedReason +
                    ", reInitClientMechanism=" + reInitClientMechanism +
                    ", responseCode=" + responseCode +
                    ", certFetchMechanism=" + certFetchMechanism +
                    ", reInitFailureReason=" + reInitFailureReason +
                    ", fallbackHandlingExceptionStacktrace=" + fallbackHandlingExceptionStacktrace +
                    ", fallbackExceptionType=" + fallbackExceptionType +
                    ")"
        }
    }
}
