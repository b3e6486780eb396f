package com.library.zomato.jumbo2.tables

/**
 * Login and token-renewal metrics, sent by JumboHelper.authMetricsToJson. Built only through Builder;
 * statusCode is the response code.
 */
class AuthMetrics private constructor(
    @JvmField val eventName: EventName?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val isOauthFlowEnabled: Boolean?,
    @JvmField val isUserLoggedIn: Boolean?,
    @JvmField val isGuestUser: Boolean?,
    @JvmField val isOauthAccessTokenAvailable: Boolean?,
    @JvmField val isOauthRefreshTokenAvailable: Boolean?,
    @JvmField val isWebTokenAvailable: Boolean?,
    @JvmField val isDynamicRenewToken: Boolean?,
    @JvmField val isLogoutOnRefreshTokenFailed: Boolean?,
    @JvmField val endpointUrl: String?,
    @JvmField val responseCode: Int?,
    @JvmField val failureReason: String?,
    @JvmField val failureExceptionStacktrace: String?,
    @JvmField val failureExceptionType: String?,
    @JvmField val timestampNanos: Long?,
    @JvmField val renewTokenFlowType: String?,
    @JvmField val accessTokenExpiryTime: Long?,
    @JvmField val executionFlowInfo: String?,
    @JvmField val isLogoutInterceptorEnabled: Boolean?,
    @JvmField val isSingleDeviceLogout: Boolean?,
    @JvmField val loginMethod: String?,
    @JvmField val isUserSignup: Boolean?,
    @JvmField val isExistingUser: Boolean?
) {

    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        EVENT_USER_LOGIN_SUCCESS,
        EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED
    }

    class Builder {
        var eventName: EventName? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var isOauthFlowEnabled: Boolean? = null
        var isUserLoggedIn: Boolean? = null
        var isGuestUser: Boolean? = null
        var isOauthAccessTokenAvailable: Boolean? = null
        var isOauthRefreshTokenAvailable: Boolean? = null
        var isWebTokenAvailable: Boolean? = null
        var isDynamicRenewToken: Boolean? = null
        var isLogoutOnRefreshTokenFailed: Boolean? = null
        var endpointUrl: String? = null
        var responseCode: Int? = null
        var failureReason: String? = null
        var failureExceptionStacktrace: String? = null
        var failureExceptionType: String? = null
        var timestampNanos: Long? = null
        var renewTokenFlowType: String? = null
        var accessTokenExpiryTime: Long? = null
        var executionFlowInfo: String? = null
        var isLogoutInterceptorEnabled: Boolean? = null
        var isSingleDeviceLogout: Boolean? = null
        var loginMethod: String? = null
        var isUserSignup: Boolean? = null
        var isExistingUser: Boolean? = null

        var statusCode: Int?
            get() = responseCode
            set(value) {
                responseCode = value
            }

        fun build() = AuthMetrics(eventName, osVersion, deviceName, isOauthFlowEnabled, isUserLoggedIn, isGuestUser, isOauthAccessTokenAvailable, isOauthRefreshTokenAvailable, isWebTokenAvailable, isDynamicRenewToken, isLogoutOnRefreshTokenFailed, endpointUrl, responseCode, failureReason, failureExceptionStacktrace, failureExceptionType, timestampNanos, renewTokenFlowType, accessTokenExpiryTime, executionFlowInfo, isLogoutInterceptorEnabled, isSingleDeviceLogout, loginMethod, isUserSignup, isExistingUser)
    }
}
