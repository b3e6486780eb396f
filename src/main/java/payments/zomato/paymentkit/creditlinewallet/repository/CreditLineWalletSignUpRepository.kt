package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.NetworkResource
import okhttp3.RequestBody
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The credit-line wallet sign-up calls: the page content and the add-wallet call. Each result
 * (loading, success or error) is published on its LiveData.
 */
class CreditLineWalletSignUpRepository {

    private val _signUpDataLD = MutableLiveData<NetworkResource<CreditLineSignUpData>>()
    val signUpDataLD: LiveData<NetworkResource<CreditLineSignUpData>> = _signUpDataLD

    private val _addWalletLD = MutableLiveData<NetworkResource<GSONGenericAddWalletResponse>>()
    val addWalletLD: LiveData<NetworkResource<GSONGenericAddWalletResponse>> = _addWalletLD

    fun fetchSignUpData(body: RequestBody) {
        _signUpDataLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.getCreditLineSignUpData(body)
            ?.enqueue(object : APICallback<APIResponseContainer<CreditLineSignUpData>?>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<CreditLineSignUpData>?>,
                    response: Response<APIResponseContainer<CreditLineSignUpData>?>
                ) {
                    val data = response.body()?.responseContainer
                    _signUpDataLD.value = if (response.isSuccessful && data != null) {
                        NetworkResource.success(data)
                    } else {
                        NetworkResource.error(response.message())
                    }
                }

                override fun onFailureImpl(call: Call<APIResponseContainer<CreditLineSignUpData>?>, t: Throwable?) {
                    _signUpDataLD.value = NetworkResource.error(t?.message)
                }
            })
    }

    fun addWallet(body: RequestBody) {
        _addWalletLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.addWallet(body)
            ?.enqueue(object : APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>() {
                override fun onResponseImpl(
                    call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>,
                    response: Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>
                ) {
                    val data = response.body()?.addWalletResponse
                    // A wallet in the answer means it was created; otherwise its message is shown.
                    _addWalletLD.value = if (response.isSuccessful && data?.getzWallet() != null) {
                        NetworkResource.success(data)
                    } else {
                        NetworkResource.error(data?.message ?: response.message())
                    }
                }

                override fun onFailureImpl(
                    call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>,
                    t: Throwable?
                ) {
                    _addWalletLD.value = NetworkResource.error(t?.message)
                }
            })
    }
}
