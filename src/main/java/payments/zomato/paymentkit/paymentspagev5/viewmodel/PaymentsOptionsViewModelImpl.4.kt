package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

class PaymentsOptionsViewModelImpl(
    private val fetcher: PaymentOptionsFetcher,
    private val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
    private val baseUrl: String
) :
    ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    private var currentPageData: PaymentOptionsPageResponse? = null
    private var fetchPageDataJob: Job? = null
    private var walletData: ZWallet? = null
    private var clickActionOnBackpress: ActionItemData? = null
    private var postParams: Map<String, Any>? = null
    val overlayData: NitroOverlayData = NitroOverlayData()
    /**
     * Both handlers route any uncaught coroutine failure to the error state, so a thrown network
     * or parsing exception shows the error screen rather than crashing. This one is used by the
     * bottom-sheet load.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> displayErrorState() }
    /**
     * Used by the full-page load in fetchPageData.
     */
    val fetchPageDataExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> displayErrorState() }
    private var additionalHeadersMap: Map<String, String>? = null

    /**
     * Scoped to the ViewModel, so every job launched here is cancelled when the ViewModel is
     * cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    private val rvItemsLD = MutableLiveData<List<SnippetItem>>()
    private val stickyHeaderLD = MutableLiveData<StickyHeader>()
    private val headerLD = MutableLiveData<PaymentsNavigationHeaderData>()
    private val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    private val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    private val refreshContainerVisibilityStateLD = MutableLiveData<Boolean>()
    private val showToastLD = MutableLiveData<String>()
    private val collapsePaymentSnippetItem = MutableLiveData<PaymentSnippetType1Data>()
    private val openAlertPopupLD = MutableLiveData<AlertData>()
    private val updateItemsFromGetAllWalletsResponse = MutableLiveData<List<GetAllWalletsItem>>()
    private val bottomContainerLD = MutableLiveData<PaymentOptionsPageResponse.BottomContainerData>()
    private val bottomButtonEnabledStateLD = MutableLiveData<Boolean>()
    private val payloadsLD = MutableLiveData<List<RvPayload>>()
    private val overlayLD = MutableLiveData<NitroOverlayData>()
    private val openZCreditsPage = MutableLiveData<Bundle>()
    private val openPpiWalletPage = MutableLiveData<Bundle>()
    private val openLinkWalletPage = MutableLiveData<Bundle>()
    private val startVerifyCardFlow = MutableLiveData<Pair<String, Serializable>>()
    private val openTokenizationFlow = MutableLiveData<Pair<String, Serializable>>()
    private val resolveClickAction = MutableLiveData<ActionItemData>()
    private val startActivityForResult = MutableLiveData<Pair<Intent, Int>>()
    private val openAlertBoxType2Fragment = MutableLiveData<Popup>()
    private val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData>()

    /**
     * Headers added to every page request built in fetchPageData. A null value means none are
     * added.
     */
    fun getAdditionalHeadersMap(): Map<String, String>? {
        return additionalHeadersMap
    }

    /**
     * Set by updateLastExpandedSnippet from the current page items.
     */
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    override fun getCollapsePaymentSnippetItem() = collapsePaymentSnippetItem

    fun getWalletData(): ZWallet? {
        return walletData
    }

    override fun fetchPageData(isRefresh: Boolean) {
        // Only one page or bottom-sheet load may be in flight. A still-active earlier job is
        // cancelled first, so a slow older response cannot overwrite the state set by a newer
        // request.
        fetchPageDataJob?.run {
            if (isActive) {
                fetchPageDataJob?.cancel()
            }
        }

        // A refresh shows the pull-to-refresh indicator. The first load shows the full loading
        // state.
        if (isRefresh) {
            refreshLoadingState()
        } else {
            loadingState()
        }

        // The job is kept so the next fetchPageData or fetchPaymentsBottomSheetResponse call can
        // cancel it.
        fetchPageDataJob =
            launch(fetchPageDataExceptionHandler) {
                // The request and parsing run on the IO dispatcher inside the launched job.
                // Cancelling fetchPageDataJob also cancels this block, so a superseded load never
                // reaches handlePageResponseData.
                withContext(Dispatchers.IO) {
                    val paymentOptionsResponse = fetcher.fetchPaymentOptionsPageData(
                        PaymentOptionsUtils.makeRequest(
                            baseUrl = baseUrl,
                            pageType = initModel.pageType,
                            paymentMethodRequest = initModel.paymentMethodRequest,
                            showDashboard = initModel.showDashboard,
                            additionalHeadersMap = additionalHeadersMap
                        )
                    )

                    // An invalid response switches to the error state and stops. The popup check
                    // and page handling below are then skipped.
                    if (PaymentOptionsUtils.isResponseInvalid(paymentOptionsResponse)) {
                        displayErrorState()
                        return@withContext
                    }

                    // A popup in the body takes precedence over page content. The popup is posted
                    // and the page data is not handled for this response.
                    paymentOptionsResponse?.body()?.getPopup().takeIf { it != null }?.let { popup ->
                        openAlertBoxType2Fragment.postValue(popup)
                        return@withContext
                    }

                    // A null body at this point ends the load silently, with no error state
                    // posted.
                    val pageResponse = paymentOptionsResponse?.body() ?: return@withContext
                    handlePageResponseData(pageResponse)
                }
            }
    }

    /**
     * Loads bottom-sheet payment options from baseUrl plus the init model endpoint. A null
     * endpoint becomes an empty string, so the request then goes to baseUrl alone. This shares
     * fetchPageDataJob with fetchPageData, so either call cancels the other's in-flight load.
     */
    override fun fetchPaymentsBottomSheetResponse() {
        fetchPageDataJob?.run {
            if (isActive) {
                fetchPageDataJob?.cancel()
            }
        }

        loadingState()
        // Runs entirely on IO. Failures go to exceptionHandler and show the error state.
        fetchPageDataJob = launch(Dispatchers.IO + exceptionHandler) {
            val paymentOptionsBottomSheetResponse =
                fetcher.fetchPaymentOptionsBottomSheetData(
                    url = baseUrl + initModel.endpoint.orEmpty(),
                    requestData = PaymentOptionsUtils.makeGetPaymentOptionsRequest(
                        initModel.pageType,
                        initModel.paymentMethodRequest
                    )
                )
            // The invalid check comes before body() is read. Only a response that passes it is
            // passed on for handling.
            if (PaymentOptionsUtils.isResponseInvalid(paymentOptionsBottomSheetResponse)) {
                displayErrorState()
                return@launch
            }

            val paymentOptionsPageResponseWrapper =
                paymentOptionsBottomSheetResponse.body()

            handlePaymentsBottomSheetResponseData(paymentOptionsPageResponseWrapper)
        }
    }

    /**
     * Records the last item in the current page whose PaymentSnippetType1Data is expanded. The
     * result is null when there is no page data, no items, or nothing expanded. Only the last
     * match is kept; for example, if items 2 and 5 are expanded, item 5 is recorded.
     */
    fun updateLastExpandedSnippet() {
        lastExpandedPaymentSnippetData = run {
            val expandedSnippet = currentPageData?.items?.lastOrNull { snippetItem ->
                (snippetItem.snippetData as? PaymentSnippetType1Data)?.isExpanded == true
            }?.snippetData

            expandedSnippet as? PaymentSnippetType1Data
        }
    }

    override fun getHeaderLD() = headerLD


    override fun getLoadingOrErrorStateLD() = loadingOrErrorStateLD

    override fun getBottomContainerLD() = bottomContainerLD

    override fun getRefreshContainerVisibilityStateLD() = refreshContainerVisibilityStateLD

    override fun getUpdateItemsFromGetAllWalletsResponse() = updateItemsFromGetAllWalletsResponse

    override fun getPayloadsLD() = payloadsLD

    override fun getOverlayVisibilityStateLD() = overlayVisibilityStateLD

    override fun getOverlayLD() = overlayLD

    override fun getRvItemsLD() = rvItemsLD

    override fun getShowToastLD() = showToastLD

    override fun getOpenAlertPopupLD() = openAlertPopupLD

    override fun getStartVerifyCardFlow() = startVerifyCardFlow

    override fun getBottomButtonEnabledStateLD() = bottomButtonEnabledStateLD

    override fun getStartActivityForResult() = startActivityForResult

    override fun getResolveClickAction() = resolveClickAction

    override fun getOpenTokenizationFlow() = openTokenizationFlow

    /**
     * The click throttle interval comes from the provider. A null value is passed through
     * unchanged.
     */
    override fun getThrottledClickInterval(): Long? {
        return snippetInteractionProvider.getThrottledClickInterval()
    }

    override fun getSetResultAndFinish() = setResultAndFinish

    /**
     * Returns the action stored for back press. It can be null.
     */
    override fun getClickActionOnBackpress() = clickActionOnBackpress

    override fun getOpenZCreditsPage() = openZCreditsPage

    override fun getOpenPpiWalletPage() = openPpiWalletPage

    override fun getOpenLinkWalletPage() = openLinkWalletPage

    override fun getOpenAlertBoxType2Fragment() = openAlertBoxType2Fragment

    override fun getStickyHeaderLD() = stickyHeaderLD

    /**
     * Sends a returning screen's result to its handler by request code. Codes 4, 5, 6, 9 and 19993
     * all just refresh the page. Codes 2, 8 and 1234 share the wallet handler. An unlisted code is
     * ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Raw request codes of the screens started from this page
        when (requestCode) {
            1 -> handleAddVpaResult(resultCode, data)
            3 -> handleBanksListResult(resultCode, data)
            7 -> handleAddCardResult(resultCode, data)
            5 -> refreshPage(resultCode, data)
            2,
            8,
            1234 -> handleWalletResult(resultCode, data)
            10 -> handleTokenisationFlowResult(resultCode, data)
            11 -> handleTokenisationFlowFinishResult(
                resultCode,
                data
            )
            14 -> handleAmazonPayLinkResult(resultCode, data)
            4,
            6,
            9 -> refreshPage(resultCode, data)
            19993 -> refreshPage(resultCode, data)
        }
    }

    /**
     * The methods from here to blockRefresh forward snippet interactions to
     * snippetInteractionProvider unchanged. This class only adapts the
     * PaymentsSnippetInteractionProvider interface.
     */
    override fun fireAction(action: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(action, baseTrackingData)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        eventActionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        eventTrackingListener: SnippetInteractionListener?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            data,
            clickHandlerData,
            eventActionContext,
            actionResultListener,
            eventTrackingListener,
            view
        )
    }

    override fun cancelFetchOptionsData(clickActionData: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(clickActionData)
    }

    override fun fetchOptionsData(
        clickActionData: DropdownData?,
        clickHandlerData: ZDropdownLayoutData?,
        inputText: String?
    ) {
        snippetInteractionProvider.fetchOptionsData(clickActionData, clickHandlerData, inputText)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun fireDeeplink(deeplinkUrl: String?) {
        snippetInteractionProvider.fireDeeplink(deeplinkUrl)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(data)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun changeZInputType4BottomButtonState(enable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enable)
    }

    /**
     * Serialises postParams to JSON on each call. The second argument is passed through to
     * BaseGsonParser.
     */
    override fun getPostParams(): String {
        return BaseGsonParser.toJson(postParams, "payments")
    }

    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }
}
