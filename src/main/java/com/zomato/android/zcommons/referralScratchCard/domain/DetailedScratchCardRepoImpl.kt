/*
 * Claims a loyalty scratch-card reward over the network and reports the request's progress through
 * one LiveData of NetworkResource values. claimReward runs inside a coroutine and posts a loading
 * state, then a success or an error state unless the coroutine is cancelled. The view model
 * observes those states through scratchCardLiveData.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailedScratchCardRepoImpl(private val rewardsService: RewardsAPIService) :
    ScratchCardRepository {

    private val scratchCardResult: MutableLiveData<NetworkResource<DetailedScratchCardData>> =
        MutableLiveData()
    override val scratchCardLiveData: MutableLiveData<NetworkResource<DetailedScratchCardData>>
        get() = scratchCardResult

    override suspend fun claimReward(source: String?, cardId: Int) {
        // The work runs on Dispatchers.IO, so every update uses postValue rather than setValue. If
        // loading and the result are both posted before the main thread runs, observers may see
        // only the result.
        withContext(Dispatchers.IO) {
            try {
                // Example: source "referral" with cardId 7 sends service_type=loyalty and
                // source=referral, while a null source sends service_type alone.
                val queryParams = HashMap<String, String>()
                queryParams[PARAM_SERVICE_TYPE] = SERVICE_TYPE_LOYALTY
                source?.let { queryParams[PARAM_SOURCE] = it }

                scratchCardResult.postValue(NetworkResource.loading())
                val response = rewardsService.fetchReward(cardId, queryParams)
                var dataSet = false

                // Success needs both the exact status string and a non-null body. A SUCCESS status
                // with a null response falls through to the error path with the response's
                // message.
                if (response.status == SUCCESS) {
                    val data = response.response
                    data?.let {
                        scratchCardResult.postValue(NetworkResource.success(data))
                        dataSet = true
                    }
                }

                if(!dataSet) {
                    scratchCardResult.postValue(NetworkResource.error(response.message))
                }

            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting a generic
                // error.
                throw e
            } catch (e: Exception) {
                scratchCardResult.postValue(
                    NetworkResource.error(
                        ResourceUtils.getString(
                            R.string.something_went_wrong_generic
                        )
                    )
                )
            }
        }
    }

    companion object {
        private const val PARAM_SERVICE_TYPE: String = "service_type"
        private const val PARAM_SOURCE = "source"
        private const val SERVICE_TYPE_LOYALTY: String = "loyalty"
        private const val SUCCESS: String = "SUCCESS"
    }

}
