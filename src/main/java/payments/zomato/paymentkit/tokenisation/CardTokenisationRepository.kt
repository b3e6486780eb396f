/*
 * Runs three tokenisation network calls through the global payments service and publishes each
 * outcome on its own LiveData. Every fetch first posts loading, then enqueues an asynchronous
 * request whose callback posts either success with the unwrapped responseContainer or an error.
 * The first fetch builds its form body from TokenisationInitData, while the other two send a body
 * the caller has already built. Because every update uses setValue, the fetch methods and the
 * callbacks must run on the main thread.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody
import okhttp3.RequestBody

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService

import retrofit2.Call
import retrofit2.Response

class CardTokenisationRepository {
    /**
     * Each mutable holder is private, and observers only get the read-only LiveData views below,
     * so values change only through the fetch methods.
     */
    private val _responsePaymentTokenisationLD = MutableLiveData<NetworkResource<CardTokenisationResponse>>()
    private val _responseFullPageOptInTokenisationLD = MutableLiveData<NetworkResource<FullPageOptInData>>()
    private val _responseSecureMyCardLD = MutableLiveData<NetworkResource<AlertBoxDataResponse>>()

    val responsePaymentTokenisationLD: LiveData<NetworkResource<CardTokenisationResponse>> =
        _responsePaymentTokenisationLD

    val responseFullPageOptInTokenisationLD: LiveData<NetworkResource<FullPageOptInData>> =
        _responseFullPageOptInTokenisationLD

    val responseSecureMyCardLD: LiveData<NetworkResource<AlertBoxDataResponse>> =
        _responseSecureMyCardLD

    /**
     * Both keys are always added, and a null initData or a null field is sent with an empty value;
     * for example, countryID "1" with no serviceType gives country_id=1 and an empty service_type.
     */
    private fun getFormBody(initData: TokenisationInitData?): RequestBody {
        val formBuilder = FormBody.Builder()
        formBuilder.add("country_id", initData?.countryID ?: "")
        formBuilder.add("service_type", initData?.serviceType ?: "")
        return formBuilder.build()
    }

    fun fetchPaymentTokenisationData(data: TokenisationInitData?) {
        // Loading is posted before the request is made so observers can show progress, and it
        // replaces whatever value the previous fetch left.
        _responsePaymentTokenisationLD.setValue(NetworkResource.loading())

        // When globalService is null, or the service returns no Call, nothing is enqueued and no
        // later value is posted.
        PaymentsGlobalStore.globalService?.run {
            getTokenisationData(getFormBody(data))?.enqueue(object :
                APICallback<APIResponseContainer<CardTokenisationResponse>>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<CardTokenisationResponse>>,
                    response: Response<APIResponseContainer<CardTokenisationResponse>>) {
                    // Success needs an HTTP success code, a non-null body and a non-null
                    // responseContainer; the return inside let leaves onResponseImpl, so the error
                    // call below is skipped.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.apply {
                            this.responseContainer?.let { res ->
                                _responsePaymentTokenisationLD.setValue(NetworkResource.success(res))
                                return
                            }
                        }
                    }
                    // Any other response, such as a non-2xx status or an empty container, is
                    // reported through onFailureImpl with a null throwable, so the error message
                    // is null.
                    onFailureImpl(call, null)
                }

                override fun onFailureImpl(
                    call: Call<APIResponseContainer<CardTokenisationResponse>>?, t: Throwable?) {
                    // The throwable's message is passed here, as in the other two fetches.
                    _responsePaymentTokenisationLD.setValue(NetworkResource.error(t?.message))
                }
            })
        }
    }

    /**
     * Uses the same loading, success and error flow as fetchPaymentTokenisationData, but the
     * caller supplies the complete form body.
     */
    fun fetchFullPageOptInTokenisationData(build: FormBody) {
        _responseFullPageOptInTokenisationLD.setValue(NetworkResource.loading())

        PaymentsGlobalStore.globalService?.run {
            getFullPageOptInData(build)?.enqueue(object :
                APICallback<APIResponseContainer<FullPageOptInData>>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<FullPageOptInData>>,
                    response: Response<APIResponseContainer<FullPageOptInData>>) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.apply {
                            this.responseContainer?.let { res ->
                                _responseFullPageOptInTokenisationLD.setValue(NetworkResource.success(res))
                                return
                            }
                        }
                    }
                    onFailureImpl(call, null)
                }

                override fun onFailureImpl(
                    call: Call<APIResponseContainer<FullPageOptInData>>?, t: Throwable?) {
                    _responseFullPageOptInTokenisationLD.setValue(NetworkResource.error(t?.message))
                }
            })
        }
    }

    /**
     * Follows the same pattern for the secure-my-card request and posts the resulting alert box
     * data, or an error, to responseSecureMyCardLD.
     */
    fun fetchSecureMyCard(build: FormBody) {
        _responseSecureMyCardLD.setValue(NetworkResource.loading())

        PaymentsGlobalStore.globalService?.run {
            secureMyCard(build)?.enqueue(object :
                APICallback<APIResponseContainer<AlertBoxDataResponse>>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<AlertBoxDataResponse>>,
                    response: Response<APIResponseContainer<AlertBoxDataResponse>>) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.apply {
                            this.responseContainer?.let { res ->
                                _responseSecureMyCardLD.setValue(NetworkResource.success(res))
                                return
                            }
                        }
                    }
                    onFailureImpl(call, null)
                }

                override fun onFailureImpl(
                    call: Call<APIResponseContainer<AlertBoxDataResponse>>?, t: Throwable?) {
                    _responseSecureMyCardLD.setValue(NetworkResource.error(t?.message))
                }
            })
        }
    }
}
