/*
 * Starts asynchronous payment-related requests on the service returned by
 * PaymentsGlobalStore.getGlobalService() and publishes each outcome to a LiveData that callers
 * observe. Most methods first set their LiveData to loading, then enqueue the call, and the
 * callback later writes success or error. Each request type has its own private MutableLiveData,
 * exposed only as a read-only LiveData, so only this repository can change it. Because
 * LiveData.value must be set on the main thread, callers should invoke these methods from the main
 * thread. If the global service is null, nothing is enqueued, and a LiveData already set to
 * loading stays that way.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody

import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

import retrofit2.Call
import retrofit2.Response

/**
 * Holds no network client of its own; every call goes through the global service, so one instance
 * can be shared by any number of observers of the exposed LiveData.
 */
class PaymentOptionsRepository {

    /**
     * The private mutable field and public getter form a pair, a pattern repeated for every
     * request type below; observers see only the LiveData type and cannot post values.
     */
    private val _responseFlagDataLD = MutableLiveData<NetworkResource<CountryData.Container>>()
    val responseFlagDataLD: LiveData<NetworkResource<CountryData.Container>>
        get() = _responseFlagDataLD

    private val _responseRemoveCardLD = MutableLiveData<NetworkResource<APIResponseContainer<CardResponse>>>()
    val responseRemoveCardLD: LiveData<NetworkResource<APIResponseContainer<CardResponse>>>
        get() = _responseRemoveCardLD

    private val _responseAddVPALD = MutableLiveData<NetworkResource<AddVPAResponse.Container>>()
    val responseAddVPALD: LiveData<NetworkResource<AddVPAResponse.Container>>
        get() = _responseAddVPALD

    private val _responsePaymentPrefOverrideLD = MutableLiveData<NetworkResource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val responsePaymentPrefOverrideLD: LiveData<NetworkResource<GSONGenericResponseObject.GsonGenericResponseContainer>>
        get() = _responsePaymentPrefOverrideLD

    private val _responseAllWalletsLD = MutableLiveData<NetworkResource<ZWalletWrapper.Container>>()
    val responseAllWalletsLD: LiveData<NetworkResource<ZWalletWrapper.Container>>
        get() = _responseAllWalletsLD

    private val _responseRemoveVPALD = MutableLiveData<NetworkResource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val responseRemoveVPALD: LiveData<NetworkResource<GSONGenericResponseObject.GsonGenericResponseContainer>>
        get() = _responseRemoveVPALD

    private val _responseRemoveWalletLD = MutableLiveData<NetworkResource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>>()
    val responseRemoveWalletLD: LiveData<NetworkResource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>>
        get() = _responseRemoveWalletLD

    /**
     * Written by fetchPaymentMethods as loading, then success or error.
     */
    private val _responsePaymentOptionsLD = MutableLiveData<NetworkResource<APIResponseContainer<GetPaymentMethodsV3>>>()
    val responsePaymentOptionsLD: LiveData<NetworkResource<APIResponseContainer<GetPaymentMethodsV3>>>
        get() = _responsePaymentOptionsLD


    /**
     * The header map is forwarded alongside the form body; the other requests send only a form
     * body.
     */
    fun fetchPaymentMethods(request: FormBody, headerMap: Map<String, String>) {
        // Setting loading before the enqueue lets the UI show progress at once, so an observer
        // sees loading followed by exactly one success or error when the call completes.
        _responsePaymentOptionsLD.value = NetworkResource.loading()

        // Both safe calls mean that a missing service or call skips the request silently, with no
        // error state published.
        PaymentsGlobalStore.getGlobalService()?.getPaymentMethodsV3(request, headerMap)
            ?.enqueue(object : APICallback<APIResponseContainer<GetPaymentMethodsV3>>() {

                override fun onFailureImpl(call: Call<APIResponseContainer<GetPaymentMethodsV3>>, t: Throwable?) {
                    _responsePaymentOptionsLD.value = NetworkResource.error()
                }

                override fun onResponseImpl(call: Call<APIResponseContainer<GetPaymentMethodsV3>>, response: Response<APIResponseContainer<GetPaymentMethodsV3>>) {
                    // A non-2xx status or an empty body is sent through onFailureImpl with a null
                    // throwable, so every failure ends in the same error value.
                    if (response.isSuccessful && response.body() != null) {
                        // The let only runs on a non-null body, which the condition above has
                        // already checked.
                        _responsePaymentOptionsLD.value = response.body()?.let { NetworkResource.success(it) }
                    } else
                        onFailureImpl(call, null)
                }

            })
    }

    /**
     * Sets no loading state and handles failure by doing nothing, so responseFlagDataLD changes
     * only when a usable response arrives.
     */
    fun fetchFlagData() {
        PaymentsGlobalStore.getGlobalService()?.getCountryDetails(FormBody.Builder().build())
            ?.enqueue(object : APICallback<CountryData.Container>() {

                // Network failures leave the flag data unchanged; observers receive no error
                // signal.
                override fun onFailureImpl(call: Call<CountryData.Container>, t: Throwable?) {

                }

                override fun onResponseImpl(call: Call<CountryData.Container>, response: Response<CountryData.Container>) {
                    // The body check comes first, so the non-null assertion on responseContainer
                    // cannot throw; a body without responseContainer is ignored like a failure.
                    if (response.body() != null && response.isSuccessful && response.body()!!.responseContainer != null) {
                        val container = response.body()
                        // Reading body() into a local lets the compiler smart-cast it before
                        // wrapping it in success.
                        if (container != null)
                            _responseFlagDataLD.value = NetworkResource.success(container)
                    }
                }
            })
    }

    /**
     * Fire-and-forget: the response type is Unit and both callbacks are empty, so callers get no
     * result and no state change.
     */
    fun singleClickDeEnroll(request: FormBody) {
        PaymentsGlobalStore.getGlobalService()?.singleClickDeEnroll(request)
            ?.enqueue(object : APICallback<Unit>() {

                override fun onFailureImpl(call: Call<Unit>, t: Throwable?) {

                }

                override fun onResponseImpl(call: Call<Unit>, response: Response<Unit>) {

                }

            })
    }


    /**
     * Follows the same loading, success or error sequence as fetchPaymentMethods, writing to
     * responseRemoveCardLD.
     */
    fun removeCard(request: FormBody) {
        _responseRemoveCardLD.value = NetworkResource.loading()

        PaymentsGlobalStore.getGlobalService()?.deleteCard(request)
            ?.enqueue(object : APICallback<APIResponseContainer<CardResponse>>() {

                override fun onFailureImpl(call: Call<APIResponseContainer<CardResponse>>, t: Throwable?) {
                    _responseRemoveCardLD.value = NetworkResource.error()
                }

                override fun onResponseImpl(call: Call<APIResponseContainer<CardResponse>>, response: Response<APIResponseContainer<CardResponse>>) {
                    if (response.isSuccessful && response.body() != null) {
                        val container = response.body()
                        if (container != null)
                            _responseRemoveCardLD.value = NetworkResource.success(container)
                    } else
                        onFailureImpl(call, null)
                }

            })
    }


    /**
     * Same sequence, writing to responseAddVPALD.
     */
    fun addVPA(request: FormBody) {
        _responseAddVPALD.value = NetworkResource.loading()

        PaymentsGlobalStore.getGlobalService()?.addVPA(request)
            ?.enqueue(object : APICallback<AddVPAResponse.Container>() {

                override fun onFailureImpl(call: Call<AddVPAResponse.Container>, t: Throwable?) {
                    _responseAddVPALD.value = NetworkResource.error()
                }

                override fun onResponseImpl(call: Call<AddVPAResponse.Container>, response: Response<AddVPAResponse.Container>) {
                    if (response.isSuccessful && response.body() != null) {
                        val container = response.body()
                        if (container != null) {
                            _responseAddVPALD.value = NetworkResource.success(container)
                        }
                    } else {
                        // The error state is written directly instead of through onFailureImpl;
                        // observers see the same result either way.
                        _responseAddVPALD.value = NetworkResource.error()
                    }
                }

            })
    }

    /**
     * Sends its request through updateBankStatus and publishes the generic response container to
     * responsePaymentPrefOverrideLD.
     */
    fun makePaymentPrefOverride(request: FormBody) {
        _responsePaymentPrefOverrideLD.value = NetworkResource.loading()

        PaymentsGlobalStore.getGlobalService()?.updateBankStatus(request)
            ?.enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {

                override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, t: Throwable?) {
                    _responsePaymentPrefOverrideLD.value = NetworkResource.error()
                }

                override fun onResponseImpl(
                    call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                    response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val container = response.body()
                        if (container != null)
                            _responsePaymentPrefOverrideLD.value = NetworkResource.success(container)
                    } else
                        onFailureImpl(call, null)
                }

            })
    }


    /**
     * Success here is stricter than in the other methods, because the body must also contain a
     * wallet list.
     */
    fun fetchAllWallets(request: FormBody) {
        _responseAllWalletsLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.getAllWallets(request)
            ?.enqueue(object : APICallback<ZWalletWrapper.Container>() {

                override fun onFailureImpl(call: Call<ZWalletWrapper.Container>, t: Throwable?) {
                    _responseAllWalletsLD.value = NetworkResource.error()
                }

                override fun onResponseImpl(call: Call<ZWalletWrapper.Container>, response: Response<ZWalletWrapper.Container>) {
                    // Reading body() once means the null check and the later use refer to the same
                    // object.
                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        // For example, a 200 response whose walletWrapper is null, or whose
                        // walletContainers is null, falls through to the error path below.
                        if (body.walletWrapper?.walletContainers != null) {
                            _responseAllWalletsLD.value = NetworkResource.success(body)
                            // The early return stops the success path from reaching the
                            // onFailureImpl call below, which would otherwise overwrite success
                            // with error.
                            return
                        }
                    }
                    // Missing body or wallet list counts as a failure
                    onFailureImpl(call, null)
                }
            })

    }

    /**
     * Same loading, success or error sequence, writing to responseRemoveVPALD.
     */
    fun removeVPA(request: FormBody) {
        _responseRemoveVPALD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.removeVPA(request)
            ?.enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {

                override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, t: Throwable?) {
                    _responseRemoveVPALD.value = NetworkResource.error()
                }

                override fun onResponseImpl(
                    call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                    response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val container = response.body()
                        if (container != null)
                            _responseRemoveVPALD.value = NetworkResource.success(container)
                    } else
                        onFailureImpl(call, null)
                }

            })
    }

    /**
     * Same loading, success or error sequence, writing to responseRemoveWalletLD.
     */
    fun removeWallet(request: FormBody) {
        this._responseRemoveWalletLD.value = NetworkResource.loading()
        PaymentsGlobalStore.getGlobalService()?.removeWallet(request)?.enqueue(object : APICallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>() {
            override fun onFailureImpl(
                call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>,
                t: Throwable?
            ) {
                _responseRemoveWalletLD.value = NetworkResource.error()
            }

            override fun onResponseImpl(
                call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>,
                response: Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>
            ) {
                // Any non-2xx status or empty body becomes the error state through onFailureImpl.
                if (response.isSuccessful && response.body() != null) {
                    val container = response.body()
                    if (container != null)
                        _responseRemoveWalletLD.value = NetworkResource.success(container)
                } else
                    onFailureImpl(call, null)
            }
        })


    }


}
