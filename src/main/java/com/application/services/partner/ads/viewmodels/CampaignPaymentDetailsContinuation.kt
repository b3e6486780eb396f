/*
 * Fetches a campaign's payment details for the given ids from the ads repository and posts one
 * result on the event: success carrying the campaign payment info, or an error. It runs inside the
 * coroutine that fetchCampaignPaymentDetails launches, after that method has already posted
 * loading.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.AppContextHolder

class CampaignPaymentDetailsContinuation(
    private val viewModel: AdsSharedViewModel,
    private val campaignId: String,
    private val ids: List<String?>,
    private val event: SingleLiveEvent<Resource<Any?>?>
) {
    suspend fun invoke() {
        viewModel.adsRepo
            .getCampaignPaymentDetails(campaignId, ids)
            .onSuccess {
                // A successful response without payment info still ends as an error, using the
                // response's own message or else the generic string.
                if (it.campaignPaymentInfo != null) {
                    event.setValue(
                        Resource.success(it.campaignPaymentInfo)
                    )
                } else {
                    val message: String = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    event.setValue(Resource.error(message))
                }
            }
            .onFailure {
                // A failed call uses the exception's message, falling back to the same generic
                // string.
                val message = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                event.setValue(Resource.error(message))
            }
    }
}
