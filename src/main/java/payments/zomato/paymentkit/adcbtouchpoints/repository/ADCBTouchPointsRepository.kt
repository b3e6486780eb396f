package payments.zomato.paymentkit.adcbtouchpoints.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.NetworkResource
import okhttp3.RequestBody
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import retrofit2.Call
import retrofit2.Response

/**
 * Loads a card's touch-points page data; the result (loading, success or error) is published on
 * touchPointDataLD.
 */
class ADCBTouchPointsRepository {

    private val _touchPointDataLD = MutableLiveData<NetworkResource<TouchPointData>>()
    val touchPointDataLD: LiveData<NetworkResource<TouchPointData>> = _touchPointDataLD

    fun getTouchPointsData(requestBody: RequestBody) {
        _touchPointDataLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.getTouchPointsData(requestBody)
            ?.enqueue(object : APICallback<APIResponseContainer<TouchPointResponse>>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<TouchPointResponse>>,
                    response: Response<APIResponseContainer<TouchPointResponse>>
                ) {
                    // A success without page data counts as an error.
                    val data = response.body()?.responseContainer?.touchPointData
                    _touchPointDataLD.value = if (response.isSuccessful && data != null) {
                        NetworkResource.success(data)
                    } else {
                        NetworkResource.error()
                    }
                }

                override fun onFailureImpl(call: Call<APIResponseContainer<TouchPointResponse>>, t: Throwable?) {
                    _touchPointDataLD.value = NetworkResource.error()
                }
            })
    }
}
