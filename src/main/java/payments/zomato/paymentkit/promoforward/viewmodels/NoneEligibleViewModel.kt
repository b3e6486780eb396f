/*
 * Drives a bottom sheet shown when no payment method is eligible for a promo, and exposes its UI
 * state through LiveData that the screen observes. Construction fills in the title and the item
 * list, subscribes to three repository streams and requests flag data, whose result rebuilds the
 * list with a country code and flag. A click emits a navigation event for linking a wallet or
 * adding a card. addWallet sends a form, and the add-wallet response it stores is read later when
 * an Amazon Pay authorization result arrives and a link request is sent. Link and add results end
 * as a toast, a result-and-finish value, and toggles of the refresh container visibility.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.LiveDataUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleListCurator
import payments.zomato.paymentkit.promoforward.repository.NoneEligibleRepository
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

class NoneEligibleViewModel(
    private val noneEligibleData: SectionDataItem,
    private val bottomSheetData: BottomSheetData?,
    private val res: Resources,
    private val promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
) : ViewModel() {

    /**
     * Set from the add-wallet response on SUCCESS; it stays null until then, or if the response
     * carries no wallet.
     */
    var walletData: ZWallet? = null
    /**
     * Built from the section item and resources. Its phone number, country code and flag fields
     * are set in this class before getList is read, so each getList call reflects the latest
     * values.
     */
    private val listCurator = NoneEligibleListCurator(noneEligibleData,res)

    private val _displayData = MutableLiveData<String?>()
    val displayData = _displayData as LiveData<String?>

    private val _navigate = MutableLiveData<Event<ActionDataWrapper>>()
    val navigate = _navigate as LiveData<Event<ActionDataWrapper>>

    private val _curatedList = MutableLiveData<List<NoneEligibleItem>>()
    val curatedList = _curatedList as LiveData<List<NoneEligibleItem>>

    private val _addWalletResponseLD = MutableLiveData<GSONGenericAddWalletResponse?>()
    val addWalletResponseLD = _addWalletResponseLD as LiveData<GSONGenericAddWalletResponse?>

    private val _setResultAndFinishLD = MutableLiveData<PaymentOptionsUtils.ResultData>()
    val setResultAndFinishLD = _setResultAndFinishLD as LiveData<PaymentOptionsUtils.ResultData>

    /**
     * True while an add or link request is running, and false once its SUCCESS or ERROR arrives; a
     * LOADING status also sets it to true.
     */
    private val _refreshContainerVisibilityStateLD = MutableLiveData<Boolean>()
    val refreshContainerVisibilityStateLD = _refreshContainerVisibilityStateLD as LiveData<Boolean>

    private val _showToastLD = MutableLiveData<String?>()
    val showToastLD = _showToastLD as LiveData<String?>

    private val repo = NoneEligibleRepository()
    var additionalHeadersMap: Map<String, String>?

    init {
        // The phone number goes into the curator before the first getList call below, so the first
        // list already carries it.
        initCuratorData()
        makeDisplayInformation()
        _curatedList.value = listCurator.getList()
        // Observers are attached before fetchFlagData runs, so the flag response reaches the
        // curator.
        observerLDForFlagData()
        observerLDForAddWallet()
        observeLDForLinkWallet()
        repo.fetchFlagData()
        // Read by addWallet as extra request headers.
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
    }

    /**
     * A "success" status with a wallet posts that wallet as the result, tagged "linked_wallet". A
     * success without a wallet, or any other status, shows a toast with the response message,
     * falling back to the given message. For example, status "failed" with an empty message shows
     * the passed fallback.
     */
    private fun handleLinkWalletResponse(response: GsonGenericLinkWalletResponse, message: String?) {
        if ("success" == response?.status) {
            track("SDKLinkWalletSuccess", response.wallet?.wallet_id?.toString(), response.status)
            response.wallet?.let {
                _setResultAndFinishLD.postValue(PaymentOptionsUtils.ResultData(it, "linked_wallet"))
            } ?: let {
                track("SDKLinkWalletFailure", "wallet object is null")
                _showToastLD.postValue(response.message ?: message)
            }
        } else {
            track("SDKLinkWalletFailure", response?.message)
            // Both empty and null messages fall back here, while the missing-wallet branch above
            // falls back only on null.
            _showToastLD.postValue(if (response?.message.isNullOrEmpty()) message else response.message)
        }
    }

    /**
     * Only "link_wallet" and "add_card" emit a navigation event; any other action is tracked and
     * then ignored. The message is forwarded only with the link action.
     */
    fun handlePaymentMethodClick(message: String? = null) {
        track("SDKPromoPageBottomSheetClicked", noneEligibleData.action)
        when(noneEligibleData.action){
            "link_wallet" -> {
                _navigate.value = Event(ActionDataWrapper(Actions.LINK_WALLET,noneEligibleData.paymentMethodObject, message))
            }
            "add_card" -> {
                _navigate.value = Event(ActionDataWrapper(Actions.ADD_CARD,noneEligibleData.paymentMethodObject))
            }
        }
    }



    private fun initCuratorData() {
        listCurator.phoneNumber = promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
    }

    /**
     * Shows the refresh container before the request; the link observer hides it again on SUCCESS
     * or ERROR.
     */
    private fun linkWallet(formBody: FormBody) {
        track("SDKLinkWalletStarted")
        _refreshContainerVisibilityStateLD.postValue(true)
        repo.linkWallet(formBody)
    }

    private fun makeDisplayInformation() {
        _displayData.value = bottomSheetData?.title
    }

    private fun observeLDForLinkWallet() {
        LiveDataUtils.observeForever(
            repo.linkWalletLD,
            Observer { linkWalletResource: NetworkResource<GsonGenericLinkWalletResponse> ->
                when(linkWalletResource.status){
                    NetworkResource.Status.SUCCESS -> {
                        // A SUCCESS without data is handled as an empty response, whose status is
                        // not "success". It therefore ends in the failure toast, using the
                        // resource message or the default text.
                        handleLinkWalletResponse(linkWalletResource.data ?: GsonGenericLinkWalletResponse(), linkWalletResource.message ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                        _refreshContainerVisibilityStateLD.postValue(false)
                    }
                    NetworkResource.Status.ERROR -> {
                        _showToastLD.postValue(linkWalletResource.message ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                        _refreshContainerVisibilityStateLD.postValue(false)
                    }
                    NetworkResource.Status.LOADING -> {
                        _refreshContainerVisibilityStateLD.postValue(true)
                    }
                }
            })
    }

    private fun observerLDForAddWallet() {
        LiveDataUtils.observeForever(
            repo.addWalletLD,
            Observer { linkWalletResource: NetworkResource<GSONGenericAddWalletResponse> ->
                val response = linkWalletResource.data
                when(linkWalletResource.status){
                    NetworkResource.Status.SUCCESS -> {
                        // Stored with setValue so the value is there at once for
                        // handleAmazonPayLinkResult, which reads its action data to build the link
                        // request.
                        walletData = response?.getzWallet()
                        _addWalletResponseLD.value = response
                        _refreshContainerVisibilityStateLD.postValue(false)
                    }
                    NetworkResource.Status.ERROR -> {
                        // On ERROR the response, which may be null, is still published so
                        // observers can react to the failure.
                        _addWalletResponseLD.value = response
                        _refreshContainerVisibilityStateLD.postValue(false)
                    }
                    NetworkResource.Status.LOADING -> {
                        _refreshContainerVisibilityStateLD.postValue(true)
                    }
                }

            })
    }

    private fun observerLDForFlagData() {
        LiveDataUtils.observeForever(
            repo.responseFlagDataLD,
            Observer { flagLinkWalletResource: NetworkResource<CountryData.Container> ->
                flagLinkWalletResource?.data?.responseContainer?.let {
                    listCurator.countryCode = it.countryISDCode
                    listCurator.countryFlag = it.countryFlag
                    _curatedList.value = listCurator.getList()
                }
            })
    }


    /**
     * The type comes from request.data only when it is a Subtype, and the phone comes from
     * textData; results arrive through the add-wallet observer.
     */
    fun addWallet(request: ActionDataWrapper){
        _refreshContainerVisibilityStateLD.postValue(true)
        val formBodyBuilder = FormBody.Builder()
        PaymentHandler.addToForm(
            formBodyBuilder,
            "type",
            (request.data as? Subtype)?.type
        )
        PaymentHandler.addToForm(
            formBodyBuilder,
            "phone",
            request.textData
        )
        repo.addWallet(formBodyBuilder.build(), additionalHeadersMap)
    }
    /**
     * Result code 0 matches Activity.RESULT_CANCELED. For any other code, the intent is first
     * checked for an Amazon Pay error, and only when there is none is the authorization response
     * read. Only GRANTED continues to linking; every other case shows a toast.
     */
    fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        val defaultError = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
        when (resultCode) {
            0 -> {
                // The user canceled the connection
                track("AmazonPaySDKLinkFlowCompleted", "canceled by user")
                _showToastLD.postValue(defaultError)
                return
            }
            else -> {
                // Get the Amazon Pay SDK error if there is one
                val apayError = APayError.fromIntent(data)
                when {
                    //apaySdkError came from amazon
                    apayError != null -> {
                        track("AmazonPaySDKLinkFlowCompleted","amazon sdk error", apayError.code, apayError.message)
                        _showToastLD.postValue(apayError.message)
                        return
                    }
                    else -> {
                        val apayAuthResponse = APayAuthResponse.fromIntent(data)
                        // Handle the authorization status
                        when (apayAuthResponse?.status) {
                            APayAuthResponse.Status.GRANTED -> {
                                track("AmazonPaySDKLinkFlowCompleted","success")
                                // Depends on addWallet having succeeded earlier: the link data
                                // comes from the stored add-wallet response, and it is null if
                                // that response is missing or its action data is of another type.
                                linkWallet(PaymentOptionsUtils.makeLinkAmazonPayRequest(apayAuthResponse!!, _addWalletResponseLD.value?.actionItemData?.actionData as? LinkAmazonPayWalletData))
                            }
                            APayAuthResponse.Status.DENIED -> {
                                track("AmazonPaySDKLinkFlowCompleted","cancel")
                                _showToastLD.postValue(defaultError)
                            }
                            APayAuthResponse.Status.FAILURE -> {
                                track("AmazonPaySDKLinkFlowCompleted","failure")
                                _showToastLD.postValue(defaultError)
                            }
                            else -> {
                                track("AmazonPaySDKLinkFlowCompleted","unknown")
                                _showToastLD.postValue(defaultError)
                            }
                        }
                        return
                    }
                }
            }
        }
    }


    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2, other kinds). */
        @JvmStatic
        fun <T> onAddWalletChanged(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (CallbackChangeObserver kind 25). */
        @JvmStatic
        fun <T> onFlagDataChanged(value: T, callback: (T) -> Unit) = callback(value)
    }
}
