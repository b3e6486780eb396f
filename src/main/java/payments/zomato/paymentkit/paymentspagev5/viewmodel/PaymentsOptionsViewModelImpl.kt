package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * View model that drives the payment options page.
 */
class PaymentsOptionsViewModelImpl(
    private val fetcher: PaymentOptionsFetcher,
    val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) :
    ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {
    var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * Work launched from this scope runs on Dispatchers.Default and is cancelled with
     * viewModelScope when the view model is cleared. That is why LiveData updates made inside
     * launched work use postValue, not value.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    private var fetchPageDataJob: Job? = null
    private val rvItemsLD = MutableLiveData<List<SnippetItem>>()
    private val stickyHeaderLD = MutableLiveData<StickyHeader?>()
    private val headerLD = MutableLiveData<PaymentsNavigationHeaderData>()
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    override val refreshContainerVisibilityStateLD = MutableLiveData<Boolean>()
    override val showToastLD = MutableLiveData<String?>()
    private val collapsePaymentSnippetItem = MutableLiveData<PaymentSnippetType1Data?>()
    private val openAlertPopupLD = MutableLiveData<AlertData?>()
    private val updateItemsFromGetAllWalletsResponse =
        MutableLiveData<List<GetAllWalletsItem>>()
    private val bottomContainerLD =
        MutableLiveData<PaymentOptionsPageResponse.BottomContainerData?>()
    override val bottomButtonEnabledStateLD = MutableLiveData<Boolean?>()

    private val payloadsLD = MutableLiveData<List<RvPayload?>?>()
    override val overlayLD = MutableLiveData<NitroOverlayData?>()
    private val baseUrl: String =
        PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl
            ?: "https://payments.example/v2/sdk/"
    private val overlayData = NitroOverlayData().apply {
        bottomOffset = 2
        spanCount = 5
        topOffset = 1
        clickListener = View.OnClickListener { view ->
            onOverlayDataClick(this@PaymentsOptionsViewModelImpl, view)
        }
    }
    /**
     * Any failure in the add VPA, add wallet or fetch wallets calls only refreshes the loading
     * state. No error is surfaced to the user from here.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            refreshLoadingState()
        }

    /**
     * Page fetch failures switch to the error overlay instead of only refreshing the loading
     * state.
     */
    private val fetchPageDataExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            displayErrorState()
        }

    private val openZCreditsPage = MutableLiveData<Bundle?>()
    private val openPpiWalletPage = MutableLiveData<Bundle?>()
    private val openLinkWalletPage = MutableLiveData<Bundle?>()
    private val startVerifyCardFlow = MutableLiveData<Pair<String, Serializable?>?>()
    private val openTokenizationFlow = MutableLiveData<Pair<String, Serializable?>?>()

    private val resolveClickAction =
        MutableLiveData<ActionItemData?>()
    private val startActivityForResult =
        MutableLiveData<Pair<Intent?, Int>>()
    private val openAlertBoxType2Fragment =
        MutableLiveData<Popup?>()

    override val setResultAndFinish =
        MutableLiveData<PaymentOptionsUtils.ResultData?>()

    private var currentlySelectedPaymentOption: PaymentMethodType? = null

    private var walletData: ZWallet? = null
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    private var postParams: Map<String, Any?> = LinkedHashMap()
    private var additionalHeadersMap: Map<String, String>? = null
    private var currentlySelectedCard: ZCard? = null
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    private var clickActionOnBackpress: ActionItemData? = null
    private var currentlySelectedTextFieldData: TextFieldData? = null
    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null

    /**
     * The loading state is refreshed before the network call so the UI reflects progress while the
     * request is in flight on IO.
     */
    private fun addVpa(vpa: String) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                handleAddVpaResponse(fetcher.addVpa(vpa))
            }
        }
    }

    private fun addWallet(body: FormBody, errorMsg: String) {
        refreshLoadingState()
        // Device info is captured on the calling thread before launch and kept in
        // additionalHeadersMap, so the request sends the map that existed when addWallet was
        // invoked.
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // A null response is treated as failure and only shows errorMsg. A non-null
                // response is stored and not handled further here.
                addWalletResponse = fetcher.addWallet(body, additionalHeadersMap)
                if (addWalletResponse == null) {
                    showToastLD.postValue(errorMsg)
                }
            }
        }
    }

    fun checkBottomButtonEnabledState(items: List<SnippetItem?>?) {
        var isBottomButtonEnabled = false
        // Every selected item overwrites the previous one, so with several selected snippets the
        // last one in list order wins. A null or empty list leaves the button disabled and keeps
        // the previous selection unchanged.
        items?.forEach {
            if (it is PaymentSnippetType1Data) {
                if (it.radioButtonData?.isSelected == true) {
                    // The option is read through two nested ActionItemData layers. When either
                    // layer or the final type does not match, the selection becomes null, yet the
                    // bottom button is still enabled for the selected radio button.
                    currentlySelectedPaymentOption =
                        (((it as? PaymentSnippetType1Data)?.clickAction?.actionData as? ActionItemData)?.actionData as? PaymentMethodType)
                    isBottomButtonEnabled = true
                }
            }
        }
        // This sets the value directly, so it must be called on the main thread. Calls from the
        // Default or IO dispatchers would throw.
        bottomButtonEnabledStateLD.value = isBottomButtonEnabled
    }

    fun dataLoadedState() {
        overlayVisibilityStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)
        // The bottom offset is reset to 0 once data loads, changing the initial value of 2. The
        // same overlayData instance is reposted, so observers see the mutated object.
        overlayData.bottomOffset = 0
        overlayLD.postValue(overlayData)
    }

    fun displayErrorState() {
        overlayVisibilityStateLD.postValue(true)
        loadingOrErrorStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)
        // The error overlay data is set before posting, so the single shared overlayData carries
        // the error configuration when observed.
        setErrorOverlayData()
        overlayLD.postValue(overlayData)
    }

    fun fetchAllWallets() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateItemsFromGetAllWalletsResponse.postValue(fetcher.getAllWallets())
            }
        }
    }

    fun getCuratedDataFromResults(list: List<PaymentsSnippetResponseData>): List<SnippetItem> {
        return PaymentsCurator.convertSnippetListTo(list, transform = { it })
    }

    private fun handleAddCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Missing extras or a missing flag count as the non-tokenisation path.
            val isTokenizationFlow = data?.extras?.getBoolean("is_tokenisation_flow") == true
            if (isTokenizationFlow) {
                currentlySelectedCard =
                    (data?.extras?.getSerializable("tokenisation_card_object") as? ZCard)
                val makePaymentResponse =
                    data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse

                // The popup is stored before handling the response so that handling can read it.
                // When the response is absent, nothing further happens.
                makePaymentResponse?.let {
                    tokenisationPopup = it.tokenisationPopup
                    handleMakePaymentResponse(it)
                }
            } else {
                // The MANAGE page reloads to show the new card. SELECT and BOTTOMSHEET return the
                // card to the caller and finish. Any other page type does nothing.
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> {
                        refreshPage()
                    }

                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // This is a hard cast. A missing or mismatched "card" extra throws instead
                        // of being skipped, unlike the safe casts used elsewhere.
                        val zomatoCard = (data?.extras?.getSerializable("card") as ZomatoCard)
                            .let { PaymentUtils.mapZomatoCardToZCard(it) }
                        zomatoCard?.let { card ->
                            setResultAndFinish.postValue(
                                PaymentOptionsUtils.ResultData(
                                    card,
                                    "saved_card"
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun handleAddVpaResponse(response: AddVPAResponse.Container?) {
        val upiResponseContainer = response?.responseContainer
        // Success requires a non-null container, the exact lowercase status "success" and a
        // non-null upiCollect. Anything else falls through to the failure toast and tracking.
        if (upiResponseContainer != null && "success" == upiResponseContainer.status && upiResponseContainer.upiCollect != null) {
            showToastLD.postValue(upiResponseContainer.message)
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }

                PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                    setResultAndFinish.postValue(
                        PaymentOptionsUtils.ResultData(
                            upiResponseContainer.upiCollect,
                            "upi_collect"
                        )
                    )
                }

                else -> {}
            }
        } else {
            showToastLD.postValue(
                upiResponseContainer?.message ?: ResourceUtils.j(R.string.payments_failed_to_add_upi_id)
            )
            track("SDKAddVpaFailure")
        }
    }
}
