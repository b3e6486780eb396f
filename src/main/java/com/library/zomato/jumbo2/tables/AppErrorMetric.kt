package com.library.zomato.jumbo2.tables

/**
 * An app error (api, timeout, parsing, empty screen ...) sent by JumboHelper.errorMetricToJson. Built
 * only through Builder; builder values without a column of their own go into metadata.
 */
class AppErrorMetric private constructor(
    @JvmField val eventName: String?,
    @JvmField val component: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val networkOperatorType: String?,
    @JvmField val errorMessage: String?,
    @JvmField val requestId: String?,
    @JvmField val amazonTraceId: String?,
    @JvmField val akamaiRequestId: String?,
    @JvmField val pageName: String?,
    @JvmField val businessType: String?,
    @JvmField val isCanary: Boolean?,
    @JvmField val isInternetConnected: Boolean?,
    @JvmField val entityId: String?,
    @JvmField val entityType: String?,
    @JvmField val httpStatusCode: Int?,
    @JvmField val errorCode: String?,
    @JvmField val errorType: ErrorType?,
    @JvmField val stacktrace: String?,
    @JvmField val errorClassName: String?,
    @JvmField val childPageName: String?,
    @JvmField val threadName: String?,
    @JvmField val metadata: Map<String, String?>?,
    @JvmField val mediaThresholdInKb: Long?,
    @JvmField val mediaSizeInKb: Long?
) {

    enum class ErrorType {
        ERROR_TYPE_UNSPECIFIED,
        API_ERROR,
        API_TIMEOUT,
        PARSING_ERROR
    }

    class Builder {
        var eventName: String? = null
        var component: String? = null
        var appType: String? = null
        var appVersion: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var networkType: String? = null
        var networkOperator: String? = null
        var networkOperatorType: String? = null
        var errorMessage: String? = null
        var requestId: String? = null
        var amazonTraceId: String? = null
        var akamaiRequestId: String? = null
        var pageName: String? = null
        var businessType: String? = null
        var isCanary: Boolean? = null
        var isInternetConnected: Boolean? = null
        var entityId: String? = null
        var entityType: String? = null
        var httpStatusCode: Int? = null
        var errorCode: String? = null
        var errorType: ErrorType? = null
        var stacktrace: String? = null
        var errorClassName: String? = null
        var childPageName: String? = null
        var threadName: String? = null
        var metadata: Map<String, String?>? = null
        var mediaThresholdInKb: Long? = null
        var mediaSizeInKb: Long? = null

        var errorName: String?
            get() = eventName
            set(value) {
                eventName = value
            }

        var name: String?
            get() = eventName
            set(value) {
                eventName = value
            }

        var className: String?
            get() = errorClassName
            set(value) {
                errorClassName = value
            }

        var screenName: String?
            get() = pageName
            set(value) {
                pageName = value
            }

        var deviceModel: String?
            get() = deviceName
            set(value) {
                deviceName = value
            }

        var isNetworkConnected: Boolean?
            get() = isInternetConnected
            set(value) {
                isInternetConnected = value
            }

        var errorDetails: String?
            get() = stacktrace
            set(value) {
                stacktrace = value
            }

        var screenStacktrace: String?
            get() = stacktrace
            set(value) {
                stacktrace = value
            }

        var userId: Any? = null
        var carrierName: Any? = null
        var ipAddress: Any? = null
        var networkSubtype: Any? = null
        var appName: Any? = null
        var eventType: Any? = null
        var screenHeadingText: Any? = null
        var typeCode: Any? = null
        var url: Any? = null
        var errorDescription: Any? = null

        fun build(): AppErrorMetric {
            val extraValues = linkedMapOf("userId" to userId, "carrierName" to carrierName, "ipAddress" to ipAddress, "networkSubtype" to networkSubtype, "appName" to appName, "eventType" to eventType, "screenHeadingText" to screenHeadingText, "typeCode" to typeCode, "url" to url, "errorDescription" to errorDescription)
                .filterValues { it != null }.mapValues { it.value.toString() }
            val allMetadata = if (extraValues.isEmpty()) metadata else (metadata ?: emptyMap()) + extraValues
            return AppErrorMetric(eventName, component, appType, appVersion, osVersion, deviceName, networkType, networkOperator, networkOperatorType, errorMessage, requestId, amazonTraceId, akamaiRequestId, pageName, businessType, isCanary, isInternetConnected, entityId, entityType, httpStatusCode, errorCode, errorType, stacktrace, errorClassName, childPageName, threadName, allMetadata, mediaThresholdInKb, mediaSizeInKb)
        }
    }
}
