package payments.zomato.paymentkit.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.RequestBody
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The wallet top-up calls: starting a recharge order and completing it once paid. Each result
 * (loading, success or error) is published on its LiveData.
 */
class TopUpWalletRepository {

    private val _rechargeIDResponse = MutableLiveData<Resource<TopUpWalletRechargeIDResponse?>>()
    val rechargeIDResponse: LiveData<Resource<TopUpWalletRechargeIDResponse?>> = _rechargeIDResponse

    private val _completeRechargeOrderResponse = MutableLiveData<Resource<GSONGenericResponseObject?>>()
    val completeRechargeOrderResponse: LiveData<Resource<GSONGenericResponseObject?>> = _completeRechargeOrderResponse

    fun fetchRechargeID(body: RequestBody) {
        _rechargeIDResponse.value = Resource.loading()
        PaymentsGlobalStore.getGlobalService()?.getRechargeID(body)
            ?.enqueue(object : APICallback<APIResponseContainer<TopUpWalletRechargeIDResponse?>?>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<TopUpWalletRechargeIDResponse?>?>,
                    response: Response<APIResponseContainer<TopUpWalletRechargeIDResponse?>?>
                ) {
                    _rechargeIDResponse.value = if (response.isSuccessful) {
                        Resource.success(response.body()?.responseContainer)
                    } else {
                        Resource.error(response.message())
                    }
                }

                override fun onFailureImpl(call: Call<APIResponseContainer<TopUpWalletRechargeIDResponse?>?>, t: Throwable?) {
                    _rechargeIDResponse.value = Resource.error(t?.message)
                }
            })
    }

    fun completeRechargeOrder(body: RequestBody) {
        _completeRechargeOrderResponse.value = Resource.loading()
        PaymentsGlobalStore.getGlobalService()?.completeRechargeOrder(body)
            ?.enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer?>() {
                override fun onResponseImpl(
                    call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>,
                    response: Response<GSONGenericResponseObject.GsonGenericResponseContainer?>
                ) {
                    _completeRechargeOrderResponse.value = if (response.isSuccessful) {
                        Resource.success(response.body()?.responseContainer)
                    } else {
                        Resource.error(response.message())
                    }
                }

                override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>, t: Throwable?) {
                    _completeRechargeOrderResponse.value = Resource.error(t?.message)
                }
            })
    }
}
