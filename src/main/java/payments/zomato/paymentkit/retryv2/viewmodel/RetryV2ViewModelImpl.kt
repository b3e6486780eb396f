/*
 * Drives a retry-payment bottom sheet. It fetches page data on the IO dispatcher and turns the
 * server snippets into list items. The items, background colour, bottom container and height ratio
 * are published through LiveData and SingleLiveEvent fields that the UI observes. Clicks from
 * snippets, checkboxes and bottom buttons all go through handleClickAction, which opens the
 * select-payments page, forwards a payment-page result, or hands the action back to the UI. Three
 * mutable fields carry state between calls: currentPageData holds the last successful response,
 * isCheckboxTapped holds the fallback consent sent in requests and result intents, and
 * currentBottomButtonId picks the retry config written into result intents. An OK result from the
 * select-payments page is extended with that state and emitted through setResultAndFinishPage.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.data.RetryV2Response
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.getSuggestedFlowTypeEnum
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.tracking.trackNCV

/**
 * Implements CoroutineScope, so every bare launch inside uses coroutineContext below. That ties
 * every fetch job to the ViewModel's lifetime.
 */
class RetryV2ViewModelImpl(
    private val fetcher: RetryV2Fetcher,
    private val initModel: RetryV2InitModel?,
) : ViewModel(),
    RetryV2VM,
    CoroutineScope {

    /**
     * The two endpoint names are used in different places. The request URL always uses the V2
     * name, while tracking reports either name depending on the init model's flow version.
     */
    companion object {
        private const val RETRY_FLOW_V1_ENDPOINT = "get_retry_payment_methods"
        private const val RETRY_FLOW_V2_ENDPOINT = "get_retry_payment_methods_v2"
    }

    /**
     * The context is viewModelScope's context (its Job is cancelled when the ViewModel is cleared)
     * with the Main dispatcher swapped for Dispatchers.Default. So a launch without its own
     * dispatcher starts on a background thread.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val rvItemsLD: MutableLiveData<List<SnippetItem>> = MutableLiveData()
    /**
     * Set true while a refresh is in progress, either from loadingState(true) or a "refresh_pages"
     * checkbox action. Set false when data loads or the error state is shown.
     */
    override val refreshContainerLD: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val pageBgColorLD: SingleLiveEvent<ColorData> = SingleLiveEvent()
    override val bottomContainerLD: SingleLiveEvent<RetrySheetBottomContainer> = SingleLiveEvent()
    /**
     * Set true when a non-refresh load starts and false only by displayErrorState. dataLoadedState
     * leaves it unchanged.
     */
    override val loadingOrErrorStateLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True during a non-refresh load and on error, false once data is loaded. On error it stays
     * true while the loading flag turns off.
     */
    override val overlayVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    override val showToastLD: MutableLiveData<String> = MutableLiveData()
    override val setResultAndFinish: MutableLiveData<ResultData> = MutableLiveData()
    override val openSelectPaymentsPage: MutableLiveData<Bundle> = MutableLiveData()
    /**
     * Emits the intent returned by the select-payments page after status, the proceed flag and the
     * retry config have been added to it.
     */
    override val setResultAndFinishPage: MutableLiveData<Intent> = MutableLiveData()
    override val bottomSheetHeightRatio: SingleLiveEvent<Double> = SingleLiveEvent()
    override val resolveClickAction: MutableLiveData<ActionItemData> = MutableLiveData()
    override val closePage: MutableLiveData<Unit> = MutableLiveData()
    override val handlePaymentPageResultActionLD: MutableLiveData<PaymentPageResultData?> = MutableLiveData()
    /**
     * Read once at construction, so later changes to the global environment are not seen. The
     * endpoint name is appended with no separator, so the base must already end with a slash.
     */
    private val baseUrl = PaymentsGlobalStore.getGlobalEnvironmentData()?.paymentsBaseUrl ?: "https://pay.example/v2/sdk/"

    /**
     * Null until the first successful response. Every reader (the proceed flag, the tracking
     * helpers, the retry config lookup) returns null or does nothing before then.
     */
    private var currentPageData: RetryV2Response? = null
    /**
     * Three states: null means it was never set. It is filled from an ImageTextCheckBox3Data in
     * the response, from checkbox taps, or from setCheckboxState. It is sent in the next request,
     * written into result intents, and while it is null setFallbackPaymentConsent sends nothing.
     */
    private var isCheckboxTapped: Boolean? = null
    /**
     * The key used to pick an entry from the response's retryConfigMap. It keeps the last
     * bottom-button id until the next bottom-button click replaces it.
     */
    private var currentBottomButtonId: String? = null

    private var fetchPageDataJob: Job? = null

    /**
     * Attached only to the fetch job. It records any failure in exception tracking, flow tracking
     * and NCV tracking, then shows the error state. Cancellation is skipped, so a fetch that was
     * replaced does not turn the page into an error.
     */
    val fetchPageDataExceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception !is CancellationException) {
                    PaymentsGlobalStore.getGlobalTrackingImpl()?.let {
                        trackException(it, Exception(exception))
                    }
                    trackRetryPaymentFlow(
                        FlowState.FLOW_STATE_API_FAILED,
                        executionFlowInfo = "inside CoroutineExceptionHandler",
                        responseCode = null,
                        failureReason = exception.message,
                        failureExceptionStacktrace = Log.getStackTraceString(exception),
                        failureExceptionType = exception::class.java.canonicalName,
                    )
                    trackNCV(
                        source = "RetryV2BottomsheetFragment",
                        description = exception.localizedMessage,
                        ex = exception,
                    )
                    // The handler runs on the thread where the failure happened, usually IO.
                    // LiveData.value must be set on the main thread, so the error state is posted
                    // through a Main launch in this scope.
                    launch(Dispatchers.Main) { displayErrorState() }
                }
            }
        }

    /**
     * Only reports to exception tracking and changes no UI. It is used for the fire-and-forget
     * consent call.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception !is CancellationException) {
                    PaymentsGlobalStore.getGlobalTrackingImpl()?.let {
                        trackException(it, Exception(exception))
                    }
                }
            }
        }

    /**
     * Cancels any fetch still running, so a late response from an earlier call cannot overwrite a
     * newer one. loadingState sets LiveData values directly, so this must be called from the main
     * thread.
     */
    override fun fetchPageData(refresh: Boolean) {
        if (fetchPageDataJob?.isActive == true) {
            fetchPageDataJob?.cancel()
        }
        loadingState(refresh)
        // The handler sits on the root launch, so any exception thrown inside the IO block, such
        // as a network failure in the fetcher, reaches it.
        fetchPageDataJob = launch(fetchPageDataExceptionHandler) {
            withContext(Dispatchers.IO) {
                // The page is always fetched from the v2 endpoint; the flow version only changes the tracked endpoint.
                val url = baseUrl + RETRY_FLOW_V2_ENDPOINT
                // Built when the job runs, using the current isCheckboxTapped and the retry page
                // type in the global store. handlePageData overwrites that page type with each
                // response's value, so each request carries the type from the previous page.
                val retryPaymentMethodRequest = PaymentOptionsUtils.makeRetryPaymentMethodRequest(
                    paymentRequest = initModel?.paymentMethodRequest,
                    paymentInstrument = initModel?.paymentInstrument,
                    flowType = initModel?.flowType,
                    orderId = initModel?.orderId,
                    isFallbackPaymentMethod = initModel?.isFallbackPaymentMethod,
                    isCheckboxTapped = isCheckboxTapped,
                    retryPageType = PaymentsGlobalStore.getRetryPageTypeValue(),
                )
                val response = fetcher.fetchPageData(url, retryPaymentMethodRequest, initModel?.headerMap)
                // A null body or a non-2xx code is tracked and shows the error state, and the body
                // is never handed to handlePageData.
                if (PaymentOptionsUtils.isResponseInvalid(response)) {
                    trackRetryPaymentFlow(
                        FlowState.FLOW_STATE_API_COMPLETED,
                        executionFlowInfo = "Either response body is null or " +
                            "response code is not in range of 200-300",
                        responseCode = response.code(),
                    )
                    trackNCV(
                        "RetryV2BottomsheetFragment",
                        "${response.errorBody()}",
                        url,
                        response.message(),
                        responseCode = response.code().toString(),
                    )
                    withContext(Dispatchers.Main) { displayErrorState() }
                    // Leaves only the IO block, but that block is the whole coroutine body, so the
                    // job ends here.
                    return@withContext
                }
                trackRetryPaymentFlow(
                    flowState = FlowState.FLOW_STATE_API_COMPLETED,
                    responseCode = response.code(),
                )
                // The body can still be null here. handlePageData switches to Main itself and
                // handles the null case.
                handlePageData(response.body())
            }
        }
    }

    /**
     * Maps the checkout button's left half onto the payment section and its right half onto the
     * checkout section. The payment section is shown unless shouldHideLeftView is true.
     */
    override fun formGenericCartButtonData(checkoutButton: CheckoutButtonData): GenericCartButtonData =
        GenericCartButtonData().apply {
            shouldHidePaymentSection = checkoutButton?.shouldHideLeftView ?: false
            paymentData = GenericPaymentData(
                imageUrl = checkoutButton?.leftButtonData?.imageData?.url,
                titleText = checkoutButton?.leftButtonData?.title?.text,
                titleSuffixIconData = checkoutButton?.leftButtonData?.leftSubtitle1?.text,
                subTitle = checkoutButton?.leftButtonData?.leftSubtitle2?.text,
                subTitleSuffixIconData = checkoutButton?.leftButtonData?.rightSubtitle2?.text,
                suffixColor = checkoutButton?.leftButtonData?.rightSubtitle2Color,
            )
            checkoutData = GenericCheckoutData(
                checkoutTitle = checkoutButton?.rightButtonData?.leftTitle?.text,
                checkoutSubtitle = checkoutButton?.rightButtonData?.leftSubtitle?.text,
                checkoutSuffixIconData = checkoutButton?.rightButtonData?.rightTitle?.text,
            )
        }

    /**
     * Runs on Main because it mutates the snippets and sets LiveData values directly. Both a null
     * wrapper and a null inner response lead to the error branch.
     */
    private suspend fun handlePageData(response: RetryV2ResponseWrapper?) =
        withContext(Dispatchers.Main) {
            response?.response?.let {
                trackRetryPaymentFlow(
                    FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                    executionFlowInfo = "response is non null",
                )
                // Stored before anything else so that the tracking helpers and the result-intent
                // code see this page from now on.
                currentPageData = it
                bottomContainerLD.postValue(it.bottomContainer)
                dataLoadedState()

                val snippetItems: List<SnippetItem> = PaymentsCurator.convertSnippetListTo(it.items)
                // A PaymentSnippetType1Data directly followed by a CheckboxItemData loses its
                // bottom padding. For example, with items [P, C, P], index 0 is flagged, while
                // index 2 is not because 3 is not less than the size 3. Every separator item gets
                // femto spacing on all four sides, read through getters each time they are
                // accessed.
                snippetItems.forEachIndexed { index, snippetItem ->
                    if (snippetItem is PaymentSnippetType1Data && index + 1 < snippetItems.size &&
                        ListUtils.getItemAt(index + 1, snippetItems) is CheckboxItemData
                    ) {
                        snippetItem.shouldNotApplyBottomPadding = true
                    }
                    if (snippetItem is SnippetConfigSeparatorType) {
                        snippetItem.spacingConfiguration = object : Spacing {
                            override val leftSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            override val topSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            override val bottomSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }
                    }
                }

                // Each ImageTextCheckBox3Data is set to wrap its title layout and gets femto start
                // and end padding. Its checked state is copied into isCheckboxTapped, so if there
                // are several, the last one wins, and a missing checkBoxData resets the value to
                // null.
                snippetItems.forEach { snippet ->
                    when (snippet) {
                        is ImageTextCheckBox3Data -> snippet.apply {
                            this.shouldTitleSubtitleLayoutWrapContent = true
                            this.layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_femto,
                                paddingEnd = R.dimen.sushi_spacing_femto,
                            )
                            isCheckboxTapped = snippet.checkBoxData?.isChecked
                        }
                    }
                }

                // Posted only after both passes, so observers receive the already adjusted items.
                rvItemsLD.postValue(snippetItems)

                currentPageData?.pageBgColorData?.let { pageBgColorLD.postValue(it) }
                // Stored globally so that the next fetchPageData request sends this page type.
                PaymentsGlobalStore.setRetryPageTypeValue(it.retryPageType)
                // The page-load action goes through the same click routing as a tap, and a null
                // action is ignored.
                handleClickAction(it.pageLoadAction)
                bottomSheetHeightRatio.postValue(it.bottomSheetHeightRatio)
                trackPageImpression(it)
            } ?: run {
                trackRetryPaymentFlow(
                    FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                    executionFlowInfo = "response is null",
                )
                trackNCV("RetryV2BottomsheetFragment", "Response is null")
                displayErrorState()
            }
        }

    /**
     * Clears the refresh indicator and the overlay but leaves loadingOrErrorStateLD unchanged.
     */
    private fun dataLoadedState() {
        refreshContainerLD.value = false
        overlayVisibilityStateLD.value = false
    }

    private fun displayErrorState() {
        overlayVisibilityStateLD.value = true
        refreshContainerLD.value = false
        loadingOrErrorStateLD.value = false
    }

    /**
     * Only RESULT_OK with non-null data from request code 9901 is acted on. Every other code and
     * result is ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9901 is the request code of the select payments page
        if (requestCode == 9901) {
            when (resultCode) {
                Activity.RESULT_OK -> data?.let { handleSelectPaymentsPageResult(it) }
            }
        }
    }

    /**
     * The id is stored before dispatching, so a result intent built later carries the retry config
     * that belongs to this button.
     */
    override fun handleBottomButtonClickAction(data: ActionItemData?, currentBottomButtonId: String?) {
        this.currentBottomButtonId = currentBottomButtonId
        handleClickAction(data)
    }

    /**
     * A null action is ignored. Two action types are handled here, and every other type is handed
     * to the UI through resolveClickAction.
     */
    override fun handleClickAction(data: ActionItemData?) {
        data ?: return
        when (data.actionType) {
            "open_select_payment_methods" -> {
                // Carries the SELECT page type, the payment method request currently held by
                // initModel (updateInitModel may have replaced it), and the retry-flow flag. The
                // flag defaults to false when actionData is not OpenSelectPaymentsPageData.
                val bundle =
                    Bundle().apply {
                        putSerializable("page_option_page_type", PaymentOptionsPageType.SELECT)
                        putSerializable("payment_method_request", initModel?.paymentMethodRequest)
                        putBoolean(
                            "is_from_retry_flow",
                            (data.actionData as? OpenSelectPaymentsPageData)?.isFromRetryFlow ?: false,
                        )
                    }
                openSelectPaymentsPage.value = bundle
                track(
                    "SDKRetrySelectOtherPaymentMethodTapped",
                    trackId = initModel?.trackId,
                    suggestedFlowType = initModel?.flowType,
                )
            }
            "payment_page_result" -> {
                // A failed cast yields null, and that null is still emitted to the observer.
                handlePaymentPageResultClickAction(data.actionData as? PaymentPageResultData)
            }
            else -> {
                resolveClickAction.value = data
            }
        }
    }

    private fun handlePaymentPageResultClickAction(data: PaymentPageResultData?) {
        handlePaymentPageResultActionLD.value = data
    }

    /**
     * Runs in GlobalScope, so it is not cancelled when the ViewModel is cleared. isCheckboxTapped
     * is read when the coroutine runs, not when this is called. Failures are only reported through
     * exceptionHandler.
     */
    override fun setFallbackPaymentConsent() {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            isCheckboxTapped?.let {
                PaymentsGlobalStore.getGlobalService()?.fallbackPaymentConstant(
                    PaymentOptionsUtils.makeSaveCODPaymentMethodRequest(isCheckboxTapped = it),
                )
            }
        }
    }

    /**
     * Sends the tap event for the checkbox model first, then records its new checked state.
     */
    override fun setUpdatedFormFieldData(checkBoxModel: CheckboxItemData) {
        AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(checkBoxModel, "tap")
        isCheckboxTapped = checkBoxModel.getIsChecked()
    }

    override fun setCheckboxState(isChecked: Boolean) {
        this.isCheckboxTapped = isChecked
    }

    /**
     * Writes the current consent value, then the retry config for the last bottom button, if one
     * matches.
     */
    override fun updateDataInIntent(intent: Intent) {
        intent.putExtra("is_fallback_payment_method", isCheckboxTapped)
        updateRetryConfigInResult(intent)
    }

    /**
     * A "refresh_pages" checkbox action shows the refresh indicator before the action is
     * dispatched. The checkbox's own click action takes precedence over the snippet's clickAction.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        if (data?.checkBoxData?.clickActionData?.actionType == "refresh_pages") {
            refreshContainerLD.value = true
        }
        handleClickAction(data?.checkBoxData?.clickActionData ?: data?.clickAction)
    }

    /**
     * Always false, so no checkbox on this page animates.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean = false

    /**
     * Picks the entry whose key equals currentBottomButtonId. For example, id "b1" with the map
     * {b1: X, b2: Y} puts X under "retry_config". Nothing is added when there is no id, no page
     * data, no map, or no matching key.
     */
    private fun updateRetryConfigInResult(intent: Intent) {
        currentBottomButtonId?.let { currentBottomButtonId ->
            currentPageData?.retryConfigMap?.let { map ->
                map.filter { it.key == currentBottomButtonId }.values
                    .firstOrNull()?.let {
                        intent.putExtra("retry_config", it)
                    }
            }
        }
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?) {
        handleClickAction(actionData)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?) {
        handleClickAction(actionData)
    }

    // Checkbox animations are off on this page (shouldAnimateCheckboxAnimation), so none ends.
    override fun setCheckboxAnimationComplete(itemId: String?) = Unit

    /**
     * Forwards to exception tracking with this class as the source, and a null exception is
     * ignored.
     */
    override fun logAndPrintException(e: Exception?) {
        e?.let { trackException(it, "RetryV2ViewModelImpl") }
    }

    /**
     * Mutates initModel in place, so the next fetch request and the select-payments bundle use the
     * new instrument and request. It does nothing when initModel is null.
     */
    override fun updateInitModel(data: RetryPaymentMethodRequest) {
        initModel?.paymentInstrument = data.currentPaymentInstrument
        initModel?.paymentMethodRequest = data.paymentMethodRequest
    }

    /**
     * Null until a page has loaded.
     */
    override fun shouldNotProceedToPayment(): Boolean? = currentPageData?.shouldNotProceedToPayment

    /**
     * Each tracking helper here sends its event only when the relevant part of the current page
     * exists, and otherwise does nothing.
     */
    override fun trackChangePaymentButtonEvent(eventName: String) {
        currentPageData?.bottomContainer?.checkoutButton?.leftButtonData?.let {
            AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(it, eventName)
        }
    }

    override fun trackCheckoutButtonEvents(eventName: String) {
        currentPageData?.bottomContainer?.checkoutButton?.rightButtonData?.let {
            AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(it, eventName)
        }
    }

    override fun trackBottomContainerCheckboxIconTapEvent(eventName: String) {
        currentPageData?.bottomContainer?.bottomCheckboxContainer?.titleData?.iconData?.let {
            AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(it, eventName)
        }
    }

    override fun trackBottomsheetDismiss() {
        currentPageData?.let {
            AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(it, "page_dismiss")
        }
    }

    /**
     * A button without an action closes the page instead of dispatching anything.
     */
    override fun handleProgressSnippetType1ButtonClick(data: ActionItemData?) {
        data?.let {
            handleClickAction(it)
        } ?: run {
            closePage.value = Unit
        }
    }

    /**
     * Adds to the intent returned by the select page: status "retry", the proceed flag only when
     * the page defined one, and the retry config. The intent is then emitted, and the chosen
     * instrument is tracked, with the flow type falling back to the instrument's description.
     */
    private fun handleSelectPaymentsPageResult(intent: Intent) {
        setResultAndFinishPage.value = intent.apply {
            putExtra("status", "retry")
            currentPageData?.shouldNotProceedToPayment?.let {
                putExtra("should_not_proceed_to_payment", it)
            }
            updateRetryConfigInResult(this)
        }
        val paymentInstrument = PaymentFunctionsHelper.getPaymentInstrument(intent)
        track(
            "SDKRetryRecommendedPaymentOptionSelected",
            trackId = initModel?.trackId,
            paymentMethodType = paymentInstrument.paymentMethodType,
            paymentMethodId = paymentInstrument.paymentMethodId,
            suggestedFlowType = initModel?.flowType ?: paymentInstrument.description,
        )
    }

    /**
     * A refresh shows only the refresh indicator and keeps the current content. A first load shows
     * the loading state and the overlay. It sets values directly, so it must be called on the main
     * thread.
     */
    fun loadingState(refresh: Boolean = false) {
        if (refresh) {
            refreshContainerLD.value = true
        } else {
            loadingOrErrorStateLD.value = true
            overlayVisibilityStateLD.value = true
        }
    }

    /**
     * Records the page-opened step of the retry flow, using the same fields as every other flow
     * event.
     */
    override fun trackPageOpened() {
        trackRetryPaymentFlow(FlowState.FLOW_STATE_PAGE_OPENED)
    }

    private fun trackPageImpression(response: RetryV2Response) {
        AtomicLibUtils.getProviders()?.getTracker()?.trackEvent(response, "impression")
    }

    /**
     * Every flow event carries the order, track id, instrument and flow type from initModel. The
     * reported endpoint is the V2 name only when retryFlowVersion equals "v2", and any other
     * value, including null, reports the V1 name.
     */
    private fun trackRetryPaymentFlow(
        flowState: FlowState,
        executionFlowInfo: String? = null,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null,
    ) {
        track(
            eventName = EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = flowState,
            orderId = initModel?.orderId,
            trackId = initModel?.trackId,
            endpointUrl = if (initModel?.retryFlowVersion == "v2") {
                "v2/sdk/$RETRY_FLOW_V2_ENDPOINT"
            } else {
                "v2/sdk/$RETRY_FLOW_V1_ENDPOINT"
            },
            isFallbackPaymentMethod = initModel?.isFallbackPaymentMethod,
            paymentMethodId = initModel?.paymentInstrument?.paymentMethodId,
            paymentMethodType = getPaymentMethodTypeEnum(initModel?.paymentInstrument?.paymentMethodType),
            suggestedFlowType = getSuggestedFlowTypeEnum(initModel?.flowType),
            responseCode = responseCode,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo,
        )
    }
}
