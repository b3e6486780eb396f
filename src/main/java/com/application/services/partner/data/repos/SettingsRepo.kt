/*
 * Wraps the partner app's settings and account endpoints as suspend functions that each return a
 * Result. Every method moves onto the dispatcher it inherits from BaseRepo with withContext. It
 * then hands a lambda that calls SettingsAPI to performApiRequest, which runs the call and builds
 * the Result. The class keeps no state between calls beyond the API and the dispatcher. Some
 * methods turn plain parameters into request objects first. Logging out of all devices takes two
 * calls, an initiate and a verify, and this class does not enforce their order.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.MoreSectionResponse
import com.application.services.partner.data.model.OnboardResResponse
import com.application.services.partner.data.model.ResDeviceResponse
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.data.model.order.DeliveryStatusAlertData
import com.application.services.partner.data.model.order.GetAllOrdersResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.network.SettingsAPI
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and goes to BaseRepo, which exposes it as dispatcher
 * for every withContext below. Tests can inject a different one.
 */
class SettingsRepo(
    val settingsAPI: SettingsAPI,
    coroutineDispatcher : CoroutineDispatcher = Dispatchers.IO,
): BaseRepo(coroutineDispatcher) {

    /**
     * confirmedAction defaults to null, so callers that have no confirmation can leave it out.
     */
    suspend fun setScheduleOff(
        scheduleStart: String,
        scheduleEnd: String,
        stopUntilManualChange: Boolean,
        timezone: Int,
        deactivationReasonCode: String,
        deactivationReasonCommentary: String,
        confirmedAction: String? = null,
    ): Result<ScheduleResponse> =
        withContext(dispatcher) {
            // The timezone is negated before it is sent, so an input of 330 goes out as tz -330.
            // No other method here flips a sign.
            performApiRequest(
                apiCall = {
                    settingsAPI.setScheduleOff(
                        SetScheduleOffRequest(
                            scheduleStart = scheduleStart,
                            scheduleEnd = scheduleEnd,
                            stopUntilManualChange = stopUntilManualChange,
                            tz = timezone.times(-1),
                            deactivationReasonCode = deactivationReasonCode,
                            deactivationReasonCommentary = deactivationReasonCommentary,
                            confirmedAction = confirmedAction,
                        )
                    )
                }
            )
        }

    /**
     * The response type is Any, so callers get success or failure but no typed body.
     */
    suspend fun shareFeedback(data: ShareFeedbackData): Result<Any> =
        withContext(dispatcher) {
            performApiRequest(
                apiCall = { settingsAPI.shareFeedback(data) }
            )
        }

    /**
     * All eight parameters are copied one to one into StatusToggleRequest. tzOfRevoke is a String
     * sent exactly as given, unlike the integer timezone that setScheduleOff negates.
     */
    suspend fun toggleRestaurantStatus(
        restaurantId: Int,
        toggleStatus: String,
        revokeEnabledDays: Int,
        tzOfRevoke: String,
        revokeEnabledHours: Int,
        revokeEnabledMinutes: Int,
        revokeReasonCode: String,
        revokeReasonComment: String,
    ): Result<ResStatusToggleResponse> =
        withContext(dispatcher) {
            // Each revoke duration is sent as a separate day, hour and minute value. This code
            // does not combine or range-check them.
            performApiRequest(
                apiCall = {
                    settingsAPI.toggleRestaurantStatus(
                        StatusToggleRequest(
                            restaurantId = restaurantId,
                            toggleStatus = toggleStatus,
                            revokeEnabledDays = revokeEnabledDays,
                            tzOfRevoke = tzOfRevoke,
                            revokeEnabledHours = revokeEnabledHours,
                            revokeEnabledMinutes = revokeEnabledMinutes,
                            revokeReasonCode = revokeReasonCode,
                            revokeReasonComment = revokeReasonComment
                        )
                    )
                }
            )
        }

    suspend fun toggleSelfDeliveryStatus(
        restaurantId: Int,
        mode: String,
        revokeReason: String,
    ): Result<BaseResponse> =
        withContext(dispatcher) {
            // ToggleSelfDeliveryRequest is built from positional arguments, so this order must
            // match its constructor.
            performApiRequest(
                apiCall = { settingsAPI.toggleSelfDeliveryStatus(ToggleSelfDeliveryRequest(restaurantId, mode, revokeReason)) }
            )
        }

    // The response is unwrapped to its country list only on success
    suspend fun fetchCountries() : Result<List<Country>> =
        withContext(dispatcher) {
            // The map that follows runs after withContext returns, on the caller's context. A
            // failed Result passes through unchanged.
            performApiRequest(
                apiCall = { settingsAPI.fetchCountries() }
            )
        }.map { it.countries }

    suspend fun getDeliveryAlertConfig(): Result<DeliveryStatusAlertData> =
        withContext(dispatcher) {
            performApiRequest(
                apiCall = { settingsAPI.getDeliveryAlertConfig() }
            )
        }

    suspend fun getMoreSettings(source: String): Result<MoreSectionResponse> =
        withContext(dispatcher) {
            performApiRequest(
                apiCall = { settingsAPI.getMoreSettings(source) }
            )
        }

    suspend fun getNewOrderIds(): Result<GetAllOrdersResponse> =
        withContext(dispatcher) {
            // This calls getOrderIds on the API and returns its GetAllOrdersResponse unchanged.
            performApiRequest(
                apiCall = { settingsAPI.getOrderIds() }
            )
        }

    suspend fun getResDeliveryStatus(): Result<ResDeliveryStatusResponse> =
        withContext(dispatcher) {
            performApiRequest(
                apiCall = { settingsAPI.getResDeliveryStatus() }
            )
        }

    suspend fun getResDevicesCount(): Result<ResDeviceResponse> =
        withContext(dispatcher) {
            performApiRequest(
                apiCall = { settingsAPI.getResDevicesCount() }
            )
        }

    suspend fun getResToken(token: String): Result<ResTokenResponse> =
        withContext(dispatcher) {
            // The token is forwarded as is; this code does not check it for blank values.
            performApiRequest(
                apiCall = { settingsAPI.getResToken(token) }
            )
        }

    suspend fun logoutFromAllDevicesInit(request: InitiateSfaRequest): Result<InitiateSFAResponse> =
        withContext(dispatcher) {
            // This is the first step of logging out of all devices. Its InitiateSFAResponse is
            // returned to the caller, which builds the later VerifySfaRequest.
            performApiRequest(
                apiCall = { settingsAPI.logoutFromAllDevicesInit(request) }
            )
        }

    suspend fun logoutFromAllDevicesVerify(request: VerifySfaRequest): Result<VerifySFAResponse> =
        withContext(dispatcher) {
            // This is the second step of the same logout. It is sent independently, so calling it
            // without an earlier initiate is not blocked here.
            performApiRequest(
                apiCall = { settingsAPI.logoutFromAllDevicesVerify(request) }
            )
        }

    suspend fun logoutMerchant(): Result<BaseResponse> =
        withContext(dispatcher) {
            // This is the only call in the class that passes mandatoryAuth = false; every other
            // call uses performApiRequest's default.
            performApiRequest(
                apiCall = { settingsAPI.logoutMerchant() },
                mandatoryAuth = false
            )
        }

    suspend fun onboardRes(): Result<OnboardResResponse> =
        withContext(dispatcher) {
            // This takes no arguments and returns OnboardResResponse unchanged.
            performApiRequest(
                apiCall = { settingsAPI.onboardRes() }
            )
        }

    suspend fun scheduleGoOnline(token: String): Result<BaseResponse> =
        withContext(dispatcher) {
            // The token is passed straight to scheduleGoOnline, and the BaseResponse result is
            // returned without being unwrapped.
            performApiRequest(
                apiCall = { settingsAPI.scheduleGoOnline(token) }
            )
        }
}
