/*
 * Wraps three calls on the global payment service and publishes each outcome as a NetworkResource
 * on its own LiveData, kept as a private mutable holder with a read-only view for observers.
 * addWallet and linkWallet first post loading, then enqueue the call. Their callbacks turn a body
 * whose status is "success" into success and any other status into error, and they send unusable
 * responses down the same onFailureImpl path as transport failures. fetchFlagData posts only a
 * usable result and never posts loading or error. Every post assigns value, which LiveData only
 * accepts on the main thread.
 */
package payments.zomato.paymentkit.promoforward.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody
import okhttp3.RequestBody

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse

import retrofit2.Call
import retrofit2.Response

class NoneEligibleRepository {
    private val _responseFlagDataLD = MutableLiveData<NetworkResource<CountryData.Container>>()
    val responseFlagDataLD: LiveData<NetworkResource<CountryData.Container>> = _responseFlagDataLD

    private val _addWalletLD = MutableLiveData<NetworkResource<GSONGenericAddWalletResponse>>()
    val addWalletLD: LiveData<NetworkResource<GSONGenericAddWalletResponse>> = _addWalletLD

    private val _linkWalletLD = MutableLiveData<NetworkResource<GsonGenericLinkWalletResponse>>()
    val linkWalletLD: LiveData<NetworkResource<GsonGenericLinkWalletResponse>> = _linkWalletLD

    fun addWallet(
        request: RequestBody,
        headerParams: Map<String, String>?
    ) {
        // Loading is posted before the service lookup, so if getGlobalService returns null no call
        // is made and loading stays as the last value.
        _addWalletLD.value = NetworkResource.loading()
        // A null header map is sent as an empty map.
        PaymentsGlobalStore.getGlobalService()
            ?.addWallet(request, headerParams ?: mapOf())
            ?.enqueue(object :
                APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {
                override fun onResponseImpl(
                    call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>,
                    response: Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>
                ) {
                    val addWalletRespContainer = response.body()?.addWalletResponse
                    // A non-2xx status or a body without addWalletResponse counts as a failure,
                    // and onFailureImpl then gets a null throwable.
                    if (!response.isSuccessful || addWalletRespContainer == null)
                        onFailureImpl(call, null)
                    else {
                        // The match is exact, so a status of "SUCCESS" or null goes to the error
                        // branch.
                        when (addWalletRespContainer.status) {
                            "success" -> _addWalletLD.value =
                                NetworkResource.success(addWalletRespContainer)
                            else -> {
                                // The error keeps the whole container as data, so observers can
                                // read more than the message.
                                _addWalletLD.value = NetworkResource.error(
                                    data = addWalletRespContainer,
                                    message = addWalletRespContainer.message
                                )
                            }
                        }
                    }
                }

                override fun onFailureImpl(
                    call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>,
                    t: Throwable?
                ) {
                    // This error carries no data and no message.
                    _addWalletLD.value = NetworkResource.error()
                }
            })

    }

    fun fetchFlagData() {
        // The request sends an empty form body.
        PaymentsGlobalStore.getGlobalService()?.getCountryDetails(FormBody.Builder().build())
            ?.enqueue(object : APICallback<CountryData.Container>() {
                override fun onResponseImpl(
                    call: Call<CountryData.Container>,
                    response: Response<CountryData.Container>
                ) {
                    // A value is posted only for a 2xx status whose body has a non-null
                    // responseContainer; in every other case observers keep the previous value.
                    if (response.body() != null && response.isSuccessful && response.body()!!.responseContainer != null) {
                        response.body()?.let {
                            _responseFlagDataLD.value = NetworkResource.success(it)
                        }
                    }
                }

                // A transport failure leaves responseFlagDataLD untouched.
                override fun onFailureImpl(call: Call<CountryData.Container>, t: Throwable) {
                }

            })
    }

    fun linkWallet(
        request: FormBody,
    ) {

        _linkWalletLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()
            ?.linkWallet(request)
            ?.enqueue(object :
                APICallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
                override fun onResponseImpl(
                    call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
                    response: Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>
                ) {
                    // Unlike addWallet, a 2xx body whose linkWalletResponse is null is not sent to
                    // onFailureImpl: the status is null, so it falls to else and gives an error
                    // with a null message.
                    if (response.isSuccessful && response.body() != null) {
                        val linkWalletResponseContainer = response.body()?.linkWalletResponse

                        // The error branch passes only the message, without the container.
                        when (linkWalletResponseContainer?.status) {
                            "success" -> _linkWalletLD.value =
                                NetworkResource.success(linkWalletResponseContainer)
                            else -> _linkWalletLD.value =
                                NetworkResource.error(linkWalletResponseContainer?.message)

                        }
                    } else
                        onFailureImpl(call, null)

                }

                override fun onFailureImpl(
                    call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
                    t: Throwable?
                ) {
                    // This error carries no data and no message.
                    _linkWalletLD.value = NetworkResource.error()
                }

            })

    }

}
