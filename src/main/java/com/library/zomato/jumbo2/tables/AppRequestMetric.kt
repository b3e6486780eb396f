package com.library.zomato.jumbo2.tables

/**
 * Timing, sizes, headers and network state of one HTTP call, sent by JumboHelper.requestMetricToJson.
 * Built only through Builder; every field may stay null.
 */
class AppRequestMetric private constructor(
    @JvmField val component: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val requestMethod: String?,
    @JvmField val requestPayloadSize: Long?,
    @JvmField val requestContentType: String?,
    @JvmField val requestContentEncoding: String?,
    @JvmField val requestAcceptEncoding: String?,
    @JvmField val protocol: String?,
    @JvmField val responseCode: Int?,
    @JvmField val responseTime: Long?,
    @JvmField val responsePayloadSize: Long?,
    @JvmField val responseContentType: String?,
    @JvmField val responseContentEncoding: String?,
    @JvmField val responseAcceptEncoding: String?,
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val networkOperatorType: String?,
    @JvmField val tlsVersion: String?,
    @JvmField val countryId: Int?,
    @JvmField val connectTime: Long?,
    @JvmField val resolveTime: Long?,
    @JvmField val errorMessage: String?,
    @JvmField val edgeIpAddress: String?,
    @JvmField val requestId: String?,
    @JvmField val amazonTraceId: String?,
    @JvmField val cfRayTraceId: String?,
    @JvmField val akamaiRequestId: String?,
    @JvmField val connectionState: ConnectionState?,
    @JvmField val pageName: String?,
    @JvmField val isInternetConnected: Boolean?,
    @JvmField val isCachedResponse: Boolean?,
    @JvmField val stacktrace: String?,
    @JvmField val errorType: String?,
    @JvmField val userId: String?,
    @JvmField val deviceId: String?,
    @JvmField val appIdentifier: String?,
    @JvmField val appSource: String?,
    @JvmField val appVersionCode: Int?,
    @JvmField val networkState: String?,
    @JvmField val networkInfo: String?,
    @JvmField val networkQuality: String?,
    @JvmField val dnsTime: Long?,
    @JvmField val serviceName: String?,
    @JvmField val appName: String?,
    @JvmField val packageTag: String?,
    @JvmField val lifecycle: String?,
    @JvmField val failedResponseReason: String?
) {

    /**
     * How the call's connection was obtained.
     */
    enum class ConnectionState {
        ESTABLISHED,
        REUSED,
        FAILED
    }

    /**
     * Fluent setters; several names set the same field (requestSize and requestPayloadSize,
     * statusCode and responseCode, totalTimeMs and responseTime, ...).
     */
    class Builder {
        private var component: String? = null
        private var appType: String? = null
        private var appVersion: String? = null
        private var osVersion: String? = null
        private var deviceName: String? = null
        private var requestMethod: String? = null
        private var requestPayloadSize: Long? = null
        private var requestContentType: String? = null
        private var requestContentEncoding: String? = null
        private var requestAcceptEncoding: String? = null
        private var protocol: String? = null
        private var responseCode: Int? = null
        private var responseTime: Long? = null
        private var responsePayloadSize: Long? = null
        private var responseContentType: String? = null
        private var responseContentEncoding: String? = null
        private var responseAcceptEncoding: String? = null
        private var networkType: String? = null
        private var networkOperator: String? = null
        private var networkOperatorType: String? = null
        private var tlsVersion: String? = null
        private var countryId: Int? = null
        private var connectTime: Long? = null
        private var resolveTime: Long? = null
        private var errorMessage: String? = null
        private var edgeIpAddress: String? = null
        private var requestId: String? = null
        private var amazonTraceId: String? = null
        private var cfRayTraceId: String? = null
        private var akamaiRequestId: String? = null
        private var connectionState: ConnectionState? = null
        private var pageName: String? = null
        private var isInternetConnected: Boolean? = null
        private var isCachedResponse: Boolean? = null
        private var stacktrace: String? = null
        private var errorType: String? = null
        private var userId: String? = null
        private var deviceId: String? = null
        private var appIdentifier: String? = null
        private var appSource: String? = null
        private var appVersionCode: Int? = null
        private var networkState: String? = null
        private var networkInfo: String? = null
        private var networkQuality: String? = null
        private var dnsTime: Long? = null
        private var serviceName: String? = null
        private var appName: String? = null
        private var packageTag: String? = null
        private var lifecycle: String? = null
        private var failedResponseReason: String? = null

        fun component(component: String?) = apply { this.component = component }
        fun appType(appType: String?) = apply { this.appType = appType }
        fun appVersion(appVersion: String?) = apply { this.appVersion = appVersion }
        fun osVersion(osVersion: String?) = apply { this.osVersion = osVersion }
        fun deviceName(deviceName: String?) = apply { this.deviceName = deviceName }
        fun requestMethod(requestMethod: String?) = apply { this.requestMethod = requestMethod }
        fun requestPayloadSize(requestPayloadSize: Long?) = apply { this.requestPayloadSize = requestPayloadSize }
        fun requestContentType(requestContentType: String?) = apply { this.requestContentType = requestContentType }
        fun requestContentEncoding(requestContentEncoding: String?) = apply { this.requestContentEncoding = requestContentEncoding }
        fun requestAcceptEncoding(requestAcceptEncoding: String?) = apply { this.requestAcceptEncoding = requestAcceptEncoding }
        fun protocol(protocol: String?) = apply { this.protocol = protocol }
        fun responseCode(responseCode: Int?) = apply { this.responseCode = responseCode }
        fun responseTime(responseTime: Long?) = apply { this.responseTime = responseTime }
        fun responsePayloadSize(responsePayloadSize: Long?) = apply { this.responsePayloadSize = responsePayloadSize }
        fun responseContentType(responseContentType: String?) = apply { this.responseContentType = responseContentType }
        fun responseContentEncoding(responseContentEncoding: String?) = apply { this.responseContentEncoding = responseContentEncoding }
        fun responseAcceptEncoding(responseAcceptEncoding: String?) = apply { this.responseAcceptEncoding = responseAcceptEncoding }
        fun networkType(networkType: String?) = apply { this.networkType = networkType }
        fun networkOperator(networkOperator: String?) = apply { this.networkOperator = networkOperator }
        fun networkOperatorType(networkOperatorType: String?) = apply { this.networkOperatorType = networkOperatorType }
        fun tlsVersion(tlsVersion: String?) = apply { this.tlsVersion = tlsVersion }
        fun countryId(countryId: Int?) = apply { this.countryId = countryId }
        fun connectTime(connectTime: Long?) = apply { this.connectTime = connectTime }
        fun resolveTime(resolveTime: Long?) = apply { this.resolveTime = resolveTime }
        fun errorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun edgeIpAddress(edgeIpAddress: String?) = apply { this.edgeIpAddress = edgeIpAddress }
        fun requestId(requestId: String?) = apply { this.requestId = requestId }
        fun amazonTraceId(amazonTraceId: String?) = apply { this.amazonTraceId = amazonTraceId }
        fun cfRayTraceId(cfRayTraceId: String?) = apply { this.cfRayTraceId = cfRayTraceId }
        fun akamaiRequestId(akamaiRequestId: String?) = apply { this.akamaiRequestId = akamaiRequestId }
        fun connectionState(connectionState: ConnectionState?) = apply { this.connectionState = connectionState }
        fun pageName(pageName: String?) = apply { this.pageName = pageName }
        fun isInternetConnected(isInternetConnected: Boolean?) = apply { this.isInternetConnected = isInternetConnected }
        fun isCachedResponse(isCachedResponse: Boolean?) = apply { this.isCachedResponse = isCachedResponse }
        fun stacktrace(stacktrace: String?) = apply { this.stacktrace = stacktrace }
        fun errorType(errorType: String?) = apply { this.errorType = errorType }
        fun userId(userId: String?) = apply { this.userId = userId }
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun appIdentifier(appIdentifier: String?) = apply { this.appIdentifier = appIdentifier }
        fun appSource(appSource: String?) = apply { this.appSource = appSource }
        fun appVersionCode(appVersionCode: Int?) = apply { this.appVersionCode = appVersionCode }
        fun networkState(networkState: String?) = apply { this.networkState = networkState }
        fun networkInfo(networkInfo: String?) = apply { this.networkInfo = networkInfo }
        fun networkQuality(networkQuality: String?) = apply { this.networkQuality = networkQuality }
        fun dnsTime(dnsTime: Long?) = apply { this.dnsTime = dnsTime }
        fun serviceName(serviceName: String?) = apply { this.serviceName = serviceName }
        fun appName(appName: String?) = apply { this.appName = appName }
        fun packageTag(packageTag: String?) = apply { this.packageTag = packageTag }
        fun lifecycle(lifecycle: String?) = apply { this.lifecycle = lifecycle }
        fun failedResponseReason(failedResponseReason: String?) = apply { this.failedResponseReason = failedResponseReason }
        fun requestSize(requestSize: Long?) = apply { this.requestPayloadSize = requestSize }
        fun responseSize(responseSize: Long?) = apply { this.responsePayloadSize = responseSize }
        fun statusCode(statusCode: Int?) = apply { this.responseCode = statusCode }
        fun totalTimeMs(totalTimeMs: Long?) = apply { this.responseTime = totalTimeMs }
        fun connectTimeMs(connectTimeMs: Long?) = apply { this.connectTime = connectTimeMs }
        fun dnsTimeMs(dnsTimeMs: Long?) = apply { this.dnsTime = dnsTimeMs }
        fun failureReason(failureReason: String?) = apply { this.errorMessage = failureReason }
        fun amznTraceId(amznTraceId: String?) = apply { this.amazonTraceId = amznTraceId }
        fun cfRay(cfRay: String?) = apply { this.cfRayTraceId = cfRay }
        fun ipAddress(ipAddress: String?) = apply { this.edgeIpAddress = ipAddress }
        fun operatorType(operatorType: String?) = apply { this.networkOperatorType = operatorType }

        fun build() = AppRequestMetric(component, appType, appVersion, osVersion, deviceName, requestMethod, requestPayloadSize, requestContentType, requestContentEncoding, requestAcceptEncoding, protocol, responseCode, responseTime, responsePayloadSize, responseContentType, responseContentEncoding, responseAcceptEncoding, networkType, networkOperator, networkOperatorType, tlsVersion, countryId, connectTime, resolveTime, errorMessage, edgeIpAddress, requestId, amazonTraceId, cfRayTraceId, akamaiRequestId, connectionState, pageName, isInternetConnected, isCachedResponse, stacktrace, errorType, userId, deviceId, appIdentifier, appSource, appVersionCode, networkState, networkInfo, networkQuality, dnsTime, serviceName, appName, packageTag, lifecycle, failedResponseReason)
    }
}
