/*
 * Holds the tracking screen's state in a StateFlow and runs two coroutine flows: loading tracking
 * data and submitting an OTP. getData marks the state as loading, fetches, and on success turns
 * the snippets into the list, title and button. On failure it stores a one-shot error and may set
 * a no-content view. onOtpSubmitted reports loading, success or error through the LiveData that
 * requestOtp returns. On success it emits the response's dialog as a one-off event, and it then
 * tracks an analytics impression.
 */
package com.application.services.partner.replacementoffer.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.replacementoffer.ReplacementOfferRepository
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.nullToEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for [ReplacementOfferTrackingFragment].
 *
 * Manages the MVI `State` (UI Model) and business logic.
 *
 * **Architecture Guidelines:**
 * - Use [uiState] as the Single Source of Truth.
 * - Use `LiveEvent` ([dialogEvents]) for one-off events like showing dialogs.
 */
class ReplacementOfferTrackingViewModel(
    private val repository: ReplacementOfferRepository,
    otpVerificationRepo: GenericOtpVerificationRepo,
    initialState: ReplacementOfferTrackingState,
    val snippetCurator: SnippetCurator,
    valueSelectionCurator: ValueSelectionCurator
) : OtpViewModel(otpVerificationRepo) {

    /**
     * Only this ViewModel changes the state; collectors read it through readOnlyUiState, which
     * cannot be written from outside.
     */
    private val uiState = MutableStateFlow(initialState)
    val readOnlyUiState = uiState.asStateFlow()

    /**
     * Read-only callers receive this value through otpStatusMessage, which is the same object that
     * requestOtp returns.
     */
    private val statusMessageSource = MutableLiveData<Resource<String>>()
    val otpStatusMessage: LiveData<Resource<String>> = statusMessageSource

    /** OTP progress is reported through otpStatusMessage, which onOtpSubmitted updates. */
    override fun requestOtp(): LiveData<Resource<String>> = otpStatusMessage

    /**
     * Holds one-off dialog requests for the screen, kept apart from uiState.
     */
    private val dialogEvents_ = LiveEvent<DialogData>()
    val dialogEvents: LiveEvent<DialogData> = dialogEvents_

    var videoConfigs: List<ZVideoConfig>? = null
    var selectedVideoConfig: ZVideoConfig? = null

    /**
     * Submits the verified OTP, publishes the result and logs a screen impression.
     */
    override fun onOtpSubmitted(otp: String?, remoteOnboardingOtpId: String?) {
        viewModelScope.launch {
            statusMessageSource.value = Resource.ResourceFactory.loading()
            val result = repository.submitOtp(otp.nullToEmpty(), remoteOnboardingOtpId.nullToEmpty())
            if (result.isSuccess) {
                val response = result.getOrNull()
                statusMessageSource.value = Resource.ResourceFactory.success(null)
                // This can be null if the response or its dialogData is missing;
                // ReplacementOfferDialogHandler ignores null data.
                dialogEvents_.value = response?.dialogData
            }
            // The error message is published only when the result carries an exception.
            result.exceptionOrNull()?.let {
                statusMessageSource.value = Resource.ResourceFactory.error(it.message)
            }
            // Runs after the status has been published, so tracking does not delay the UI update;
            // the last argument is "true" or "false" depending on whether the submit succeeded.
            withContext(Dispatchers.Default) {
                AnalyticsEvent(
                    "screen_impression",
                    arrayOf(
                        "win_back_offer_stop_state",
                        PartnerSettings.resId,
                        result.isSuccess.toString()
                    )
                ).track()
            }
        }
    }

    fun getData() {
        viewModelScope.launch {
            // Clearing ncv hides any earlier no-content view during a retry. copy keeps uiList, so
            // items already shown stay visible while the data reloads.
            uiState.update { it.copy(isLoading = true, ncv = null) }
            val result = repository.fetchTrackingData()
            result.onSuccess { response ->
                val vsmItems = snippetCurator.curate(response.snippetList)
                uiState.update {
                    it.copy(
                        isLoading = false,
                        uiList = vsmItems,
                        pageTitle = response.pageTitle?.toTextData(),
                        primaryButtonData = response.primaryButton?.toButtonData()
                    )
                }
            }.onFailure { error ->
                uiState.update {
                    // The no-content view appears only when nothing is listed. For example, if
                    // three items are already shown, a failed reload keeps them and shows only the
                    // toast.
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message?.let { OneShotValue(it) },
                        ncv = if (it.uiList.isNullOrEmpty()) NoContentViewStateMapper.forException(error) else null
                    )
                }
            }
        }
    }
}
