/*
 * Loads a plan's billing page into the view model: it posts loading with the previous rows kept,
 * queries the repository, then curates rows and bottom buttons on the Default dispatcher. A
 * failure or missing payload posts an error, while success stores rows, note, buttons, plans and
 * layouts. Each path ends by refreshing the page state.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsCreateBillingVM.BillingInfoContinuation(
    billingRequestData: BillingRequestData
) {
    billingInfo.value = Resource.loading(billingInfo.value?.data)
    adsRepository.getAdsBillingInfo(billingRequestData).apply {
        onFailure { exception ->
            billingInfo.value = Resource.error(exception.message, billingInfo.value?.data)
            updateBillingState()
            // Ends the whole function, not just the lambda, because onFailure is inline.
            return
        }
        val response = getOrNull()
        val billingDataResponse = response?.adsInfoData
        if (billingDataResponse == null) {
            billingInfo.value = Resource.error(null)
            updateBillingState()
            return
        }
        val billingInfoData = withContext(Dispatchers.Default) {
            BillInfoCurator(
                billingData = billingDataResponse,
                markdownBuilder = markdownHelper
            )
        }
        billingInfo.value = Resource.success(billingInfoData)
        billingNote = billingInfoData.errorToast

        withContext(Dispatchers.Default) {
            CurateBottomButtonsContinuation(
                billingDataResponse.bottomButtonInfo,
                markdownHelper
            ).invoke()
        }.let {
            buttonStates = it
            // The button keyed by the helper's spanCount becomes the initial selection, and its
            // title becomes the confirm text.
            errorMessage.value = it[markdownHelper.spanCount]?.first
            selectedButtonIndex = markdownHelper.spanCount
        }
        campaignItems = billingDataResponse.adCreationData
        billingLayouts = billingDataResponse.layoutInfo?.adBillDetailsV2
        updateBillingState()
    }
}
