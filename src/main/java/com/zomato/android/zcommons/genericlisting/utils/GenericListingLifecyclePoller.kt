/*
 * Polls a listing endpoint by POSTing a fixed body to a fixed URL, and pushes each successful
 * non-null response into a LiveData as a success resource. The delay before the next poll and the
 * validity check both read the loading state inside the latest response. The validity check also
 * compares it against a running count of fetches.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import okhttp3.RequestBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

class GenericListingLifecyclePoller(
    commonsKitTag: String,
    private val url: String,
    private val postBody: RequestBody,
    private val pollerResponseLD: MutableLiveData<NetworkResource<GenericListingData>>,
) : LifecycleAwarePoller<GenericListingData?>() {
    private val api: GenericListingApi =
        RetrofitHelper.createService(GenericListingApi::class.java, CommonsRegistry.networkTagFor(
            commonsKitTag))
     var pollCount = 0
    
    override suspend fun fetchData(): GenericListingData? {
        val response: Response<GenericListingData> =
            api.callAPIOnTapWithJSONContent(url, postBody)
        // The count goes up before the success check, so failed calls also use up the poll budget.
        pollCount++
        if (response.isSuccessful) {
            response.body()?.let {
                val response = NetworkResource.success(
                    it
                )
                pollerResponseLD.postValue(response)
            }
        }
        return response.body()
    }

    override fun getIntervalDelay(data: GenericListingData?): Long {
        // Seconds from the response become milliseconds, e.g. a pollingTime of 5 gives 5000. A
        // missing loading state gives 0.
        return TimeUnit.SECONDS.toMillis((data?.layout?.loadingState?.pollingTime ?: 0L))
    }

    override fun isResultValid(data: GenericListingData?): Boolean {
        // With a maxPollCount of 3, results stay valid for fetches one to three and stop being
        // valid from the fourth. A missing count counts as 0, so even the first fetch fails this
        // check.
        return pollCount <= (data?.layout?.loadingState?.maxPollCount ?: 0)
    }
}
