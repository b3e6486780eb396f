/*
 * Drives the cart screen by loading the cart through a single cancellable job, turning the
 * sections of the chosen cart into an ordered list of widget configs, and posting that list with
 * the top bar, the bottom summary, the empty-cart state and the checkout status. The ordering mode
 * in OrderingStateAndCurlRecorder picks the express or standard half of each response. Once its
 * check box is ticked, the combined cart supplies the summary, app bar and checkout params
 * instead. Widget taps come back through onAction, keyed by an action string, and either post a
 * redirection, start a per-product add-to-cart job, or change the held list and post it again.
 * widgetConfigs and pageState are shared with the coroutines launched here, which receive this
 * view model, and every renderCartPage call replaces them wholesale.
 */
package com.elsavo.app.v2.cartv4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.getStringOrNull
import com.elsavo.app.hpuikit.utilities.pairsToJson
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.CartDetailsPOJO
import com.elsavo.app.v2.beans.CartDetailsResponse
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartItemsSectionData
import com.elsavo.app.v2.beans.CartLocationResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryInfoPOJO
import com.elsavo.app.v2.beans.EmptyCartState
import com.elsavo.app.v2.beans.HPSpaceData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.SignedInUserCache.signedInUserResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryinfo.HPDeliveryInfoWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Uses members it does not declare, such as repository, interactor, ioContext,
 * redirectionLiveData, errorEvent, popupActionEvent and trackEvent; endPointSuccess, onApiError
 * and onAction override hooks of BaseHPVM.
 */
class HPCartV4VM(app: Application) : BaseHPVM<HPCartV4Repository, HPCartV4Interactor>(app) {

    //Jobs
    private var cartJob: Job? = null
    /**
     * Holds the pending top-nudge dismiss timer; onAction cancels any earlier one before storing
     * the next, so at most one stays live.
     */
    var nudgeDismissJob: Job? = null
    /**
     * Keeps one pending add-to-cart job per product id, shared by cart-line steppers and
     * horizontal rail cards. A second tap on product 42 from either place cancels the first tap's
     * job before launching its own, while taps on different ids run side by side. Entries are
     * overwritten, not removed, when a job ends.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()
    /**
     * Uses the same cancel-and-replace scheme for sampling cards, in a separate map, so a sampling
     * tap never cancels a rail or cart-line job with the same id.
     */
    private val samplingAddToCartJobs= mutableMapOf<Int, Job>()

    //Live Data
    val widgetConfigsLiveData: MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()
    /**
     * Holds the current widget list; renderCartPage clears and refills it on each render, and
     * onAction changes its items in place. The LiveData above receives
     * widgetConfigs.extractWidgetConfigs(), not this list itself, so changes here reach the screen
     * only when that result is posted again.
     */
    val widgetConfigs = ArrayList<HPWidgetConfig>()
    /** The same full widget list, under the name the split-out cart coroutines read it by. */
    val rawConfigList: ArrayList<HPWidgetConfig>
        get() = widgetConfigs
    val progressEvent = SingleLiveEvent<Boolean>()
    /**
     * Replaced, never mutated, by each renderCartPage; handleCheckoutResult and the binary
     * add-to-cart branch read its bottomPageData.cartSummary to rebuild the checkout status.
     */
    var pageState = HPCartV4Interactor.CartPageStateHolder()
    /**
     * Receives interactor.emptyCartState when a render yields no widgets and null otherwise, so
     * the next non-empty render can hide the empty view.
     */
    val emptyCartState = SingleLiveEvent<EmptyCartState?>()
    /**
     * Set to null when a render is empty; otherwise rebuilt from the widget list and the cart
     * summary.
     */
    val checkoutStatus = SingleLiveEvent<HPCartCheckoutView.Status>()
    /**
     * Set to true just before the DELETE_CART popup action launches clearCart.
     */
    val deleteCartEvent = SingleLiveEvent<Boolean>()
    val popupEvent = SingleLiveEvent<PopupResponse?>()

    /** [popupEvent] under the name the empty-cart tap (ClickDispatcher 7) posts to. */
    val showPopupEvent: SingleLiveEvent<PopupResponse?>
        get() = popupEvent
    /**
     * Both section events are posted at the end of every render with the holders built for the
     * current mode.
     */
    val topSectionEvent = SingleLiveEvent<HPCartV4Interactor.CartPageTopSectionStateHolder?>()
    val bottomSectionEvent = SingleLiveEvent<HPCartV4Interactor.CartPageBottomSectionStateHolder?>()
    /**
     * Posted as true by resetAndRefreshCart before the held responses are dropped.
     */
    val cartUpdatedEvent = SingleLiveEvent<Boolean>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    /** The cart discount's home-page and catalog-page parts, from the cart's CartDiscount section. */
    val homePageDiscount = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()
    val catalogPageDiscount = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()

    /** The cart discount's postback params. */
    var postbackParams: String? = null

    /** The cart's discount as a whole (its CartDiscount section); cleared with the cart. */
    val discountInfo = MutableLiveData<CartDiscount?>()

    /** The sampling offer's home-page and catalog-page parts, from the cart's SamplingData section. */
    val homePageSampling = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()
    val catalogPageSampling = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()

    /** The cart's combined product count, posted on each cart render. */
    val cartCountEvent = SingleLiveEvent<Int>()

    /** Posted (with null) when a popup's CART action clears the selection of the active mode's cart. */
    val clearSelectionEvent = SingleLiveEvent<Boolean>()

    /** Asks the screen to open the payment options (a payment-map navigation); cleared when an instrument is chosen. */
    val mTCProductNavigationDataLiveData = SingleLiveEvent<Map<ViewID, Any?>?>()

    /** The checkout bar's status; the same event as [checkoutStatus]. */
    val checkoutStatusLiveData: SingleLiveEvent<HPCartCheckoutView.Status>
        get() = checkoutStatus

    /** [trackEvent] of [eventName] from [source]. */
    fun trackEventWithParams(eventName: String, source: String) = trackEvent(eventName, source)

    /** A failed cart call's error; the same event as [errorEvent]. */
    val errorMessage: SingleLiveEvent<com.elsavo.app.v2.utilities.HPError>
        get() = errorEvent
    /**
     * One observer object serves every horizontal rail, because the
     * ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE branch hands this same instance to each callback
     * that asks.
     */
    val horizontalProductObserver = HorizontalProductObserver()
    /**
     * Serves as the single shared observer for sampling rails, handed out by the
     * ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE branch in the same way.
     */
    val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()

    /**
     * Sets repository and interactor before any method below can use them. Both receive
     * viewModelScope, which is cancelled when the view model is cleared, so work they launch there
     * stops with it.
     */
    init {
        this.repository = HPCartV4Repository(viewModelScope)
        this.interactor = HPCartV4Interactor(viewModelScope)
    }

    /**
     * For the popup and plan-addition calls, the page is redrawn from the responses the repository
     * still holds, so the screen shows the last held cart again; errors under any other tag are
     * ignored here.
     */
    override fun onApiError(error: HPError?, from: String) {
        when (from) {
            "CART_POP_UP", "PLAN_ADDITION_FROM_CART" -> {
                renderCartPage(repository.cartDetailsResponse, true, repository.cartLocationResponse)
            }
        }
    }


    /**
     * Success hook keyed by the same tags as onApiError; any other tag falls through to the base
     * implementation.
     */
    override fun endPointSuccess(dataObject: JsonObject?, from: String) {
        when (from) {
            "CART_POP_UP", "PLAN_ADDITION_FROM_CART" -> {
                // These calls return a full cart, which replaces the held cart response before the
                // render; the held location response is reused as is.
                val cartDetailsPOJO =
                    dataObject.toJsonString()?.toObject<CartDetailsPOJO>()

                repository.cartDetailsResponse = cartDetailsPOJO?.response
                renderCartPage(repository.cartDetailsResponse, true, repository.cartLocationResponse)

                // The mode is read after the render, so the success popup comes from the half just
                // drawn. Any orderingMode other than exactly "EXPRESS", null included, means
                // Standard.
                val cartMode =
                    if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express else AppModeFlags.AppMode.Standard
                val successPopup: PopupResponse? = when (cartMode) {
                    AppModeFlags.AppMode.Express -> {
                        repository.cartDetailsResponse?.expressCart?.successPopupData
                    }

                    else -> {
                        repository.cartDetailsResponse?.standardCart?.successPopupData
                    }
                }
                // Nothing is posted when the chosen half has no successPopupData or when
                // createPopupAction returns null.
                if (successPopup != null) {
                    PopupActionHandler.createPopupAction(successPopup)?.let {
                        popupActionEvent.value = it
                    }
                }
            }
            "STANDARD_TO_EXPRESS_MOVE" -> {
                // The move call returns an action rather than a cart, and that action goes through
                // the popup-callback dispatch, so a CART action there can switch mode and reload.
                val cartStandardToExpressMovePOJO =
                    dataObject.toJsonString()?.toObject<ResponseActionPOJO>()

                cartStandardToExpressMovePOJO?.response?.action?.let { action ->
                    handlePopupCallbackEvents(action)
                }
            }
            else -> {
                super.endPointSuccess(dataObject, from)
            }
        }
    }

    /**
     * Dispatches widget actions by the from tag. Some branches return early and others fall out of
     * the when; nothing follows it, so both end the call. Unknown tags, null included, do nothing.
     */
    override fun onAction(actionKey: Any?, from: String?) {
        when (from) {
            "ACTION_TOP_NUDGE_DISMISS" -> {
                // The ttl is read from the first delivery-info widget in the current list, not
                // from actionKey. With no such widget or no top nudge, ttl stays 0 and no timer
                // starts. renderCartPage also sets ttl to 0 when there are no rails, so without
                // rails the nudge never auto-dismisses.
                var ttl = 0L

                (actionKey as? HPDeliveryInfoWidgetConfig)
                val deliveryInfoConfig =
                    widgetConfigs.filterIsInstance<HPDeliveryInfoWidgetConfig>().getOrNull(0)
                deliveryInfoConfig?.let {
                    it.pojo?.topNudge?.let { nudge ->
                        ttl = nudge.ttl ?: 0L
                    }
                }

                // For example, a nudge ttl of 5000 passes the check and is handed, unchanged, to
                // topNudgeDismissCoroutine; a null or zero ttl skips the launch.
                if (ttl > 0L) {
                    // The previous nudgeDismissJob is cancelled first, so repeated dismiss
                    // actions leave only one timer running.
                    nudgeDismissJob?.cancel()
                    // The timer runs on ioContext and receives the config object found above,
                    // together with this view model.
                    nudgeDismissJob =
                        viewModelScope.launch(
                            ioContext,
                            block = { topNudgeDismissCoroutine(ttl, deliveryInfoConfig, this@HPCartV4VM) }
                        )
                }
                return
            }

            "action_on_offer_click", "action_cart_offer_text_clicked" -> {
                // Both offer tags go to the same handler, which drops a null key or a key that is
                // not a CTA.
                handleCartOfferClicked(actionKey as? CTA)
                return
            }
            "ACTION_HEADING_CLICK" -> {
                // Heading taps are handled as sampling-rail clicks.
                handleSamplingRailClicked(actionKey as? CTA)
                return
            }
            "ACTION_BINARY_ADD_TO_CART" -> {
                (actionKey as? HpProductCard1WidgetConfig)?.data?.atcAction?.let { action ->
                    checkoutStatus.value = interactor.buildCheckoutStatus(
                        true, widgetConfigs, pageState.bottomPageData?.cartSummary
                    )
                    // Only cards carrying an atcAction get here. The checkout status has just been
                    // rebuilt with true as its first argument, where every other call site in this
                    // class passes false, and then the card's action is followed.
                    handleActionRedirection(action)
                }
            }
            "action_on_add_to_cart_click" -> {
                // A sampling card's product is added through HandleOnAddToCartClickCoroutine with
                // the current list; cards whose product or id is null are ignored.
                val hpSamplingWidgetConfig = (actionKey as? HpSamplingWidgetConfig)
                hpSamplingWidgetConfig?.data?.productV2?.let {productV2->
                    productV2.id?.let { it ->
                        samplingAddToCartJobs[it]?.cancel()
                        // Stores the new job under the product id, replacing the one cancelled
                        // just above.
                        samplingAddToCartJobs[it] = viewModelScope.launch(
                            ioContext, block = HandleOnAddToCartClickCoroutine(
                                widgetConfigs,
                                hpSamplingWidgetConfig,
                                this,
                                productV2
                            )
                        )
                    }
                }
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (actionKey as? ((HorizontalProductObserver) -> Unit))?.invoke(horizontalProductObserver)
            }
            "ACTION_SUB_2_CLICK" -> {
                // Subtitle and body taps, like the customise and offers-CTA tags further down,
                // only forward a CTAAction. A key of another type becomes null, and
                // handleActionRedirection then returns without posting.
                handleActionRedirection(actionKey as? CTAAction)
            }
            "BODY_CLICK" -> {
                handleActionRedirection(actionKey as? CTAAction)
            }
            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE" -> {
                (actionKey as? ((HorizontalSamplingProductObserver) -> Unit))?.invoke(horizontalSamplingProductObserver)
            }
            "ACTION_CUSTOMISE_ITEM_CLICK", "action_on_offers_cta_click" -> {
                handleActionRedirection(actionKey as? CTAAction)
            }
            "action_add_item_to_cart_v2" -> {
                // Expects the key to be an HPCartV2ItemWidgetConfig and casts without a null
                // check. A line with no product or no id starts nothing.
                val hpCartV2ItemWidgetConfig = actionKey as HPCartV2ItemWidgetConfig
                hpCartV2ItemWidgetConfig.product?.let { productV2 ->
                    productV2.id?.let { productId ->
                        addToCartJobs[productId]?.cancel()
                        // The job goes into the map shared with rail cards, so it supersedes any
                        // pending rail job for the same product id.
                        addToCartJobs[productId] = viewModelScope.launch(
                            ioContext,
                            block = { handleAddToCartCoroutine(productV2, hpCartV2ItemWidgetConfig) }
                        )
                    }
                }
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // A key of any other type ends the call at once.
                val horizontalProductWidgetConfig =
                    (actionKey as? HPHorizontalProductWidgetConfig) ?: return
                // An input-box edit starts no job and tracks no event here.
                if (horizontalProductWidgetConfig.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
                    return
                }
                horizontalProductWidgetConfig.product?.let { productV2 ->
                    productV2.id?.let { productId ->
                        addToCartJobs[productId]?.cancel()
                        // The job is launched before the analytics below, so the event is recorded
                        // even if a later tap cancels this job.
                        addToCartJobs[productId] = viewModelScope.launch(
                            ioContext,
                            block = { HorizontalAddToCartClickCoroutine(
                                widgetConfigs,
                                this@HPCartV4VM,
                                horizontalProductWidgetConfig,
                                productV2
                            ) }
                        )

                        // Analytics tracking

                        var eventName: String? = null
                        // Maps the card action to an event: increment and idle-state taps both
                        // count as an add tap, and decrement counts as a minus tap. Any other
                        // action tracks nothing.
                        when (horizontalProductWidgetConfig.addToCartAction) {
                            is HPAddToCartViewV2.Action.INCREMENT_CLICK -> {
                                eventName = "hp_product_card_add_tap"
                            }

                            is HPAddToCartViewV2.Action.DECREMENT_CLICK -> {
                                eventName = "hp_product_card_minus_tap"
                            }

                            is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> {
                                eventName = "hp_product_card_add_tap"
                            }

                            else -> {}
                        }

                        if (eventName != null) {
                            val eventPropertyMap = HashMap<String, String>()
                            // The source falls back to "CART" when the card has none.
                            eventPropertyMap["source"] =
                                horizontalProductWidgetConfig.source ?: "CART"
                            trackEvent(eventName, eventPropertyMap)
                        }
                    }
                }
                return
            }
            "ACTION_HORIZONTAL_CLICK" -> {
                // Only products with a customiseCTA open product details; tapping a product
                // without one does nothing and tracks nothing.
                val horizontalProductWidgetConfig =
                    (actionKey as? HPHorizontalProductWidgetConfig) ?: return
                horizontalProductWidgetConfig.product?.let { productV2 ->
                    productV2.customiseCTA?.let {
                        // The product id and the card's source become the JSON action data, while
                        // args carries "cart" and the customiseCTA itself.
                        val data = pairsToJson(
                            "ProductId" to productV2.id, "Source" to horizontalProductWidgetConfig.source
                        ).toJsonString()
                        redirectionLiveData.value =
                            RedirectionController.RedirectionRequest(
                                actionType = "PRODUCT_DETAILS",
                                actionData = data,
                                args = arrayOf("cart", productV2.customiseCTA)
                            )
                        // A missing product id is tracked as -1, with the source always "cart".
                        productV2.id.let {
                            trackEvent(
                                "hp_product_tap", mapOf(
                                    "product_id" to (it ?: -1), "source" to "cart"
                                )
                            )
                        }
                    }
                }
                return
            }
            "action_cart_track_add_to_cart" -> {
                // Maps stepper events to analytics: Incremented is an add tap, Decremented a minus
                // tap and Unchanged a text input. A null or other key tracks nothing, and the
                // source is always "CART".
                val counterEvent = actionKey as? HPStepperView.CounterEvent
                var eventName: String? = null
                when (counterEvent) {
                    is HPStepperView.CounterEvent.Incremented -> {
                        eventName = "hp_product_card_add_tap"
                    }

                    is HPStepperView.CounterEvent.Decremented -> {
                        eventName = "hp_product_card_minus_tap"
                    }

                    is HPStepperView.CounterEvent.Unchanged -> {
                        eventName = "hp_product_card_text_input"
                    }

                    else -> {}
                }

                if (eventName != null) {
                    trackEvent(eventName, hashMapOf("source" to "CART"))
                }
                return
            }
            "action_category_click_v2" -> {
                // Expects an HPCartV2CategoryWidgetConfig. The toggle is applied to the list's own
                // category with the same name, which need not be the key object.
                val hpCartV2CategoryWidgetConfig = actionKey as HPCartV2CategoryWidgetConfig

                // Here We want the opposite of current state.
                val newIsExpanded = !hpCartV2CategoryWidgetConfig.isExpanded

                // Only the first category with a matching name is flipped; renderCartPage later
                // copies this flag onto the rebuilt category of that name.
                widgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>().firstOrNull {
                    it.category == hpCartV2CategoryWidgetConfig.category
                }?.let {
                    it.isExpanded = newIsExpanded
                }
                // The list is posted again so the category redraws expanded or collapsed.
                widgetConfigsLiveData.value = widgetConfigs.extractWidgetConfigs()
            }
        }
    }

    /**
     * Starts a cart load, passing from, isSilentUpdate, isFresh and autoPopup to
     * GetCartPageDataCoroutine unchanged.
     */
    fun getCartPageData(
        from: String? = null, isSilentUpdate: Boolean = false, isFresh: Boolean = false, autoPopup: Boolean
    ) {
        // Users without a delivery pincode are asked for one, unless onboarding is still in progress
        if (ElsaVoManager.state !is ElsaVoManager.ManagerState.ActiveManagerState
            && signedInUserResponse?.outlet?.outletAddress?.zipcode.isNullOrBlank()
            && signedInUserResponse?.outlet?.outletStatus != "Initiated"
        ) {
            // When all three conditions hold, the pincode popup is requested from "home", but the
            // load below still starts.
            redirectionLiveData.value = RedirectionController.RedirectionRequest(
                actionType = "PINCODE_POPUP",
                args = arrayOf("home")
            )
        }
        // Cancels any earlier load first, so at most one cart load is in flight and a newer
        // request never waits behind an older one.
        cartJob?.cancel()
        cartJob = viewModelScope.launch(
            ioContext, block = GetCartPageDataCoroutine(
                this@HPCartV4VM, isSilentUpdate, autoPopup, from, isFresh
            )
        )
    }

    /**
     * An offer tap either fetches the offer-details sheet from its Endpoint or redirects straight
     * to the action type. A CTA without an action or action type does nothing.
     */
    fun handleCartOfferClicked(cta: CTA?) {
        cta ?: return
        val action = cta.action ?: return
        val cartOfferOverviewDeeplink = action.actionType ?: return
        if (cartOfferOverviewDeeplink == "OFFER_DETAILS_BOTTOM_SHEET") {
            // Endpoint is read from the action data after a round trip through JSON. If the key is
            // absent, endpoint is null and is still passed to the coroutine.
            val endpoint = GsonHolder.instance.fromJson(
                action.actionData.toJsonString(), JsonObject::class.java
            )?.get("Endpoint")?.asString
            viewModelScope.launch(
                ioContext,
                block = HandleCartOfferClickedCoroutine(this@HPCartV4VM, endpoint)
            )
        } else {
            // Any other action type is used directly as the redirection type, with the action data
            // and tracking params as JSON strings.
            redirectionLiveData.value =
                RedirectionController.RedirectionRequest(
                    actionType = cartOfferOverviewDeeplink,
                    actionData = action.actionData.toJsonString(),
                    args = arrayOf(),
                    trackingParams = action.trackingParams.toJsonString()
                )
        }
    }

    /**
     * Works like handleCartOfferClicked for the sampling heading, except that the sheet path acts
     * only when an Endpoint string was found.
     */
    private fun handleSamplingRailClicked(cta: CTA?) {
        cta ?: return
        val action = cta.action ?: return
        val actionType = action.actionType ?: return
        if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
            val endpoint = GsonHolder.instance.fromJson(
                action.actionData.toJsonString(), JsonObject::class.java
            )?.get("Endpoint")?.asString
            // Launches on ioContext and passes the endpoint string to handleSamplingRailClicked; a
            // null endpoint makes the block do nothing.
            viewModelScope.launch(
                ioContext,
                block = { endpoint?.let { handleSamplingRailClicked(it) } }
            )
        } else {
            redirectionLiveData.value =
                RedirectionController.RedirectionRequest(
                    actionType = actionType,
                    actionData = action.actionData.toJsonString(),
                    args = arrayOf(),
                    trackingParams = action.trackingParams.toJsonString()
                )
        }
    }

    /**
     * Copies a Nudge into the nudge view's model field by field. The radius and image holders are
     * always built, with null fields when the nudge lacks them; only a null nudge yields null.
     */
    fun toNudgeState(nudge: Nudge?): HPNudgeView.HPNudgeInfo? {
        if (nudge == null) return null

        return HPNudgeView.HPNudgeInfo(
            bgColor = nudge.bgColor,
            leftIconURL = nudge.imageURL,
            titleText = nudge.title,
            tagText = nudge.nudgeTag?.text,
            tagTextColor = nudge.nudgeTag?.textColor,
            tagBgColor = nudge.nudgeTag?.bgColor,
            tagBorderColor = nudge.nudgeTag?.borderColor,
            rightIconURL = nudge.cta?.imageURL,
            subTitleText = nudge.subTitle,
            gradientColorData = nudge.gradientColor,
            radiusParams = HPNudgeView.RadiusParams(
                nudge.radiusParams?.topLeftRadius,
                nudge.radiusParams?.topRightRadius,
                nudge.radiusParams?.bottomLeftRadius,
                nudge.radiusParams?.bottomRightRadius,
                nudge.radiusParams?.universalRadius
            ),
            imageParams = HPNudgeView.ImageParams(
                nudge.imageParams?.width, nudge.imageParams?.height
            )
        )
    }


    /**
     * A CTA's action as a redirection, with [params] (such as the trial offers sheet's header, source and
     * result callback) handed to the opened screen as the redirection's argument.
     */
    fun handleCtaAction(action: CTAAction?, params: Map<String, Any?>? = null) {
        // An action without a type is dropped. For example, params mapOf("source" to "cart")
        // become args holding that single map, while null params give empty args.
        if (action == null || action.actionType == null) return
        redirectionLiveData.value = RedirectionController.RedirectionRequest(
            action.actionType,
            JsonUtils.toJsonString(action.actionData),
            params?.let { arrayOf<Any?>(it) } ?: arrayOf<Any?>(),
            JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /**
     * Dispatches a popup's chosen action by type: DELETE_CART, CART and CHECKOUT_DELIVERY_DETAILS
     * are handled here, and any other type becomes a plain redirection.
     */
    fun handlePopupCallbackEvents(action: CTAAction?) {
        action ?: return
        if (action.actionType == "DELETE_CART") {
            // Tracking params are sent only when they serialise to a non-null string.
            // deleteCartEvent is posted before clearCart is launched, so the screen hears of the
            // delete first.
            action.trackingParams.toJsonString()?.let { AnalyticsTracker.trackAction(it) }
            // Popup event
            deleteCartEvent.value = true
            // Perform delete
            viewModelScope.launch(
                context = ioContext, block = { clearCart() }
            )
        } else if (action.actionType == "CART") {
            action.trackingParams.toJsonString()?.let { AnalyticsTracker.trackAction(it) }
            // The comparison uses the mode in force before any AppMode from the popup is applied
            // below. The selection is cleared only when the interactor's cart mode equals that
            // current mode.
            if (interactor.cartMode == OrderingStateAndCurlRecorder.orderingMode) {
                clearSelectionEvent.value = null
            }
            // AppMode is read from the action data; data without it, or whose value cannot be read
            // as a string, yields null and leaves the mode unchanged.
            val appModeFromModalResponse = action.actionData.toJsonString()?.toObject<JsonObject>()?.let {
                return@let try {
                    if (it.has("AppMode")) it.get("AppMode")?.asString else null
                } catch (e: Exception) {
                    return@let null
                }
            }

            appModeFromModalResponse?.let {
                OrderingStateAndCurlRecorder.orderingMode = appModeFromModalResponse
            }

            // Runs in every CART case, whether or not the mode changed.
            resetAndRefreshCart()
        } else if (action.actionType == "CHECKOUT_DELIVERY_DETAILS") {
            // Hands the action and this view model to HandlePopupCallbackEventsCoroutine on
            // ioContext.
            viewModelScope.launch(
                context = ioContext,
                block = HandlePopupCallbackEventsCoroutine(action, this@HPCartV4VM)
            )
        } else {
            // Unlike handleActionRedirection, this path serialises with GsonHolder and attaches an
            // ActionCallback whose body does nothing.
            redirectionLiveData.value = RedirectionController.RedirectionRequest(
                actionType = action.actionType,
                actionData = GsonHolder.instance.toJson(action.actionData),
                args = arrayOf(),
                trackingParams = GsonHolder.instance.toJson(action.trackingParams),
                actionCallback = RedirectionController.ActionCallback(null) { _, _ -> }
            )
        }
    }

    /**
     * Forwards a CTA action as a redirection with empty args; a null action or a null type posts
     * nothing.
     */
    fun handleActionRedirection(action: CTAAction?) {
        if (action == null || action.actionType == null) return
        redirectionLiveData.value = RedirectionController.RedirectionRequest(
            actionType = action.actionType,
            actionData = action.actionData.toJsonString(),
            args = arrayOf(),
            trackingParams = action.trackingParams.toJsonString()
        )
    }

    /**
     * Reads the checkout call's result from interactor.checkoutItemsOutput and takes one of four
     * paths: slot error, other failure, cart issues, or proceed.
     */
    fun handleCheckoutResult() {
        val data = interactor.checkoutItemsOutput

        // Missing payment options count as a failure even when checkout data arrived.
        if (data.data == null || interactor.paymentOptions == null) {
            // Only errors that NetworkErrorMapper classifies as SlotError open the slot picker.
            // The picker is not cancelable and receives interactor.cartSource, set during the last
            // render, as CheckoutParams.
            if (NetworkErrorMapper.classify(data.error?.error?.message) is NetworkErrorMapper.ErrorType.SlotError) {
                val data1 = JsonObject()
                data1.addProperty("Source", "api_error")
                data1.addProperty("IsCancelable", false)
                data1.addProperty("CheckoutParams", interactor.cartSource)
                redirectionLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "CHANGE_DELIVERY_SLOT",
                    actionData = data1.toJsonString(),
                    args = arrayOf()
                )
            } else {
                // Any other failure rebuilds the checkout bar and posts the checkout error to
                // errorEvent.
                checkoutStatus.value = interactor.buildCheckoutStatus(
                    false, widgetConfigs, pageState.bottomPageData?.cartSummary
                )
                errorEvent.value = interactor.checkoutItemsOutput.error
            }
        } else {
            val cart = (interactor.checkoutItemsOutput.data as? CheckoutItemsPOJO)
                ?.response?.cart
            // A cart without cartIssues proceeds. The checkout bar is rebuilt right after the
            // launch, without waiting for the coroutine.
            if (cart?.cartIssues == null) {
                viewModelScope.launch(
                    context = ioContext,
                    block = { proceedToCheckoutCoroutine(this@HPCartV4VM) }
                )
                checkoutStatus.value = interactor.buildCheckoutStatus(
                    false, widgetConfigs, pageState.bottomPageData?.cartSummary
                )
            } else {
                // Cart issues open the cart-error screen with the issue list and the fixed source
                // keys this flow passes.
                redirectionLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "CART_ERROR",
                    actionData = pairsToJson(
                        "intent_error_products" to cart?.cartIssues,
                        "intent_product_source_key" to "MODAL_CART",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                        "isOpeningCartPageError" to true
                    ).toJsonString(),
                    args = arrayOf("cart")
                )
            }
        }
    }

    /**
     * Posts cartUpdatedEvent first and nulls both held responses before the load, so a render from
     * onApiError during the load finds no held cart.
     */
    fun resetAndRefreshCart() {
        cartUpdatedEvent.value = true
        repository.cartDetailsResponse = null
        repository.cartLocationResponse = null
        // Requests a fresh, silent load with no auto popup.
        getCartPageData(autoPopup = false, isFresh = true, isSilentUpdate = true)
    }


    /**
     * Rebuilds the whole page from one cart response and one location response. With renderAll
     * false it first clears and posts an empty list; with true it goes straight to the rebuild.
     */
    fun renderCartPage(
        cartDetailsResponse: CartDetailsResponse?,
        renderAll: Boolean,
        locationResponse: CartLocationResponse?,
        from:String?=null
    ) {
        // Unless called with from "CHECKBOX", the flag comes from the combined cart's check box,
        // and a missing box counts as unchecked. The "CHECKBOX" caller keeps the value already
        // set.
        if (from!="CHECKBOX") {
            interactor.isCheckoutEnabled =
                cartDetailsResponse?.combinedCart?.checkoutContainer?.checkBoxData?.isChecked == true
        }
        // With renderAll false, observers see an empty list before the full one, and the category
        // and rail lookups below find nothing to reuse.
        if (!renderAll && widgetConfigs.isNotEmpty()) {
            widgetConfigs.clear()
            widgetConfigsLiveData.value = widgetConfigs.extractWidgetConfigs()
        }

        val cartMode =
            if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express else AppModeFlags.AppMode.Standard
        // A ticked combined-cart box takes precedence; otherwise the mode picks express or
        // standard. For example, a ticked box in Express mode gives the combined cart's
        // checkoutParams, which handleCheckoutResult later sends as CheckoutParams.
        interactor.cartSource = when {
            (interactor.isCheckoutEnabled == true) -> {
                cartDetailsResponse?.combinedCart?.checkoutParams
            }
            cartMode == AppModeFlags.AppMode.Express -> {
                cartDetailsResponse?.expressCart?.checkoutParams
            }
            else -> {
                cartDetailsResponse?.standardCart?.checkoutParams
            }
        }

        // The heading, top nudge and move-items CTA always follow the mode. The app bar, like the
        // source, switches to the combined cart once the box is ticked, and the segments always
        // come from the combined cart.
        val topSection = run {
            val cartHeader = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.cartHeading
                }
                else -> {
                    cartDetailsResponse?.standardCart?.cartHeading
                }
            }

            val appToolBar = when {
                (interactor.isCheckoutEnabled == true) -> {
                    cartDetailsResponse?.combinedCart?.appBarContainer
                }
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.appBarContainer
                }
                else -> {
                    cartDetailsResponse?.standardCart?.appBarContainer
                }
            }

            val totalImpactSummaryCard: Nudge? = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.nudgeInfoTop
                }
                else -> {
                    cartDetailsResponse?.standardCart?.nudgeInfoTop
                }
            }

            val moveItemsCartCta: CTA? = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.moveItemsCartCTA
                }
                else -> {
                    cartDetailsResponse?.standardCart?.moveItemsCartCTA
                }
            }

            val appModeSegments = cartDetailsResponse?.combinedCart?.appModeInfo?.cartSegments


            HPCartV4Interactor.CartPageTopSectionStateHolder(
                moveItemsCartCTA = moveItemsCartCta,
                cartHeading = cartHeader,
                cartSegments = appModeSegments,
                nudgeInfoTop = totalImpactSummaryCard,
                appBarContainer = appToolBar,
            )
        }

        // The summary follows the same combined-first rule. The bottom nudge follows the mode, and
        // the checkout container always comes from the combined cart.
        val bottomSection = run {
            val cartSummary = when {
                (interactor.isCheckoutEnabled == true) -> {
                    cartDetailsResponse?.combinedCart?.cartSummary
                }
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.cartSummary
                }
                else -> {
                    cartDetailsResponse?.standardCart?.cartSummary
                }
            }

            val bottomSummaryCard: Nudge? = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.nudgeInfoBottom
                }
                else -> {
                    cartDetailsResponse?.standardCart?.nudgeInfoBottom
                }
            }

            // As a side effect, the checkout CTA is picked from the location response by mode and
            // stored on the interactor, not in the section holder.
            interactor.checkoutCta = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    locationResponse?.expressCTA
                }
                else -> {
                    locationResponse?.standardCTA
                }
            }
            val containerData = cartDetailsResponse?.combinedCart?.checkoutContainer

            HPCartV4Interactor.CartPageBottomSectionStateHolder(
                cartSummary = cartSummary,
                nudgeInfoBottom = bottomSummaryCard,
                checkoutContainer = containerData,
            )
        }

        // Widgets come only from the mode's own cart, never from the combined cart; sections of an
        // unknown type add nothing.
        val cartData: List<WidgetSection>? = when {
            cartMode == AppModeFlags.AppMode.Express -> {
                cartDetailsResponse?.expressCart?.cartData
            }
            else -> {
                cartDetailsResponse?.standardCart?.cartData
            }
        }

        // Starts a fresh list on each render; widgets follow the order of the sections, with any
        // rails appended at the end.
        val widgets = ArrayList<HPWidgetConfig>()
        cartData?.forEach { it ->
            when (it.sectionType) {
                "CartItems" -> {
                    val cartItemsSectionData =
                        it.sectionData?.toJsonString()?.toObject<CartItemsSectionData>()
                    cartItemsSectionData?.cartDataList?.forEach { cartData ->
                        val products = ArrayList<HPWidgetConfig>()
                        // Each line's availableQty defaults to 999 and its requiredQty is reset to
                        // 0, on the parsed product objects themselves.
                        for ((index, product) in cartData.products?.withIndex() ?: emptyList()) {
                            product.availableQty = product.availableQty ?: 999 //Default max
                            product.requiredQty = 0
                            val config = HPCartV2ItemWidgetConfig(product)
                            config.viewModel = this
                            // Sets span to the number of widgets already built, which is the index
                            // the category will take. For example, if one space widget comes
                            // first, every line of the first category gets span 1, the category's
                            // own position.
                            config.span = widgets.size
                            config.title = "CARTPAGE"
                            // A disabled stepper shows 0. Otherwise Active receives the cart
                            // quantity and availableQty, which the default above keeps non-null
                            // for the non-null assertion.
                            if (product.stepperDisabled == true) {
                                config.addingToCartStatus = HPStepperView.State2.Disabled(0)
                            } else {
                                config.addingToCartStatus = HPStepperView.State2.Active(
                                    product.quantity?.cartQuantity, product.availableQty!!, 0
                                )
                            }
                            // The last item of a category has no divider
                            config.showDivider = index != cartData.products?.lastIndex
                            products += config
                        }
                        // Gives every category the same interactor.recycledViewPool object.
                        val categoryConfig = HPCartV2CategoryWidgetConfig(
                            category = cartData.categoryName,
                            productList = products,
                            viewPool = interactor.recycledViewPool,
                            radiusParams = cartData.radiusParams,
                            marginParams = cartData.margin
                        )
                        categoryConfig.viewModel = this
                        widgets += categoryConfig
                    }
                    // Categories keep their expanded state across renders, new ones start expanded
                    widgets.filterIsInstance<HPCartV2CategoryWidgetConfig>().forEach { category ->
                        val existing = widgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>()
                            .firstOrNull { old -> old.category == category.category }
                        // A category the user collapsed stays collapsed after a cart update,
                        // because the lookup is by name in the previous widgetConfigs, which is
                        // cleared only later. After a renderAll false clear, every category starts
                        // expanded.
                        category.isExpanded = existing?.isExpanded ?: true
                    }
                }

                "HP_WIDGET_PRODUCT_CARD_1" -> {
                    val data =
                        it.sectionData?.toJsonString()?.toObject<HPWidgetProductCard1Data>()
                    widgets += HpProductCard1WidgetConfig(data).also { config ->
                        config.viewModel = this
                        // The stepper state decides the fallback text size: ADDED uses 12, and any
                        // other state, null included, falls back to INITIAL with 16. Each fallback
                        // applies only when the config gives no size.
                        config.binaryAddToCartStatus = when (
                            config.productData?.stepperCTAConfig?.state
                        ) {
                            CTAState.ADDED -> {
                                HPAddToCartViewV3.State.ADDED(
                                    cta = config.productData?.stepperCTAConfig?.cta,
                                    enabled = config.productData?.stepperCTAConfig?.isEnabled,
                                    textSize = config.productData?.stepperCTAConfig?.textSize ?: 12
                                )
                            }

                            else -> {
                                HPAddToCartViewV3.State.INITIAL(
                                    cta = config.productData?.stepperCTAConfig?.cta,
                                    enabled = config.productData?.stepperCTAConfig?.isEnabled,
                                    textSize = config.productData?.stepperCTAConfig?.textSize ?: 16
                                )
                            }
                        }
                    }
                }

                "HP_WIDGET_SPACE", "HP_WIDGET_SEPARATOR_1" -> {
                    val hpSpaceData =
                        it.sectionData?.toJsonString()?.toObject<HPSpaceData>()
                    // The height is converted from dp to pixels, and index is the section id or 0
                    // when absent.
                    HPSpaceWidgetConfig(
                        height = hpSpaceData?.height.dpIntToPxInt(),
                        color = hpSpaceData?.color,
                        separatorType = hpSpaceData?.separatorType
                    ).also { config ->
                        config.index = it.sectionId ?: 0
                        config.viewModel = this
                        config.title = "CARTPAGE"
                        widgets += config
                    }
                }

                "HP_WIDGET_TEXT_IMAGE_2" -> {
                    val data =
                        it.sectionData?.toJsonString()?.toObject<HPWidgetTextImageType2Data>()
                    HpTextImageType2WidgetConfig(
                        data
                    ).also { config ->
                        config.index = it.sectionId ?: 0
                        config.viewModel = this
                        config.title = "CARTPAGE"
                        widgets += config
                    }
                }

                "SamplingData" ->{
                    // The SamplingData section reuses the CartDiscount shape. Only the SAMPLING
                    // type builds a widget; any other type, or no banners, adds nothing.
                    val hpCartSampling =
                        it.sectionData?.toJsonString()?.toObject<CartDiscount>()
                    val banners = hpCartSampling?.cartPage?.bannerDataList
                    val type = hpCartSampling?.cartPage?.type
                    val ribbon = hpCartSampling?.cartPage

                    var config: HPWidgetConfig? = null

                    if (banners != null) {
                        val cardWidgets = ArrayList<HPWidgetConfig>()
                        if (type == "SAMPLING") {
                            // For example, two banners give each card a width multiplier of 0.8
                            // and a single banner gives 1.0; each card's span is its banner index.
                            val multiBanner = banners.size > 1
                            banners.mapIndexed { index, it ->
                                cardWidgets += HpSamplingWidgetConfig(
                                    it,
                                    widthMultiplier = if (multiBanner) 0.8f else 1.0f
                                ).also { card ->
                                    card.span = index
                                    card.viewModel = this
                                    // Each sampling card starts from createAddToCartState(false,
                                    // card).
                                    card.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(false,card)
                                }
                            }
                            config = HpCartRailSamplingWidgetConfig(
                                cartDiscountPage = ribbon,
                                cornerRadius = 16,
                                items = cardWidgets
                            ).also { sampling ->
                                sampling.viewModel = this
                            }
                        }
                    }

                    config?.let { it1 -> widgets += it1 }
                }

                "DeliveryInfo" -> {
                    val deliveryInfoPojo =
                        it.sectionData?.toJsonString()?.toObject<DeliveryInfoPOJO>()

                    // The top nudge only auto-dismisses when product rails are shown
                    deliveryInfoPojo?.topNudge?.let { nudge ->
                        nudge.ttl =
                            if (interactor.rails.isNullOrEmpty()) 0L
                            else deliveryInfoPojo?.topNudge?.ttl
                    }

                    HPDeliveryInfoWidgetConfig(
                        deliveryInfoPOJO = deliveryInfoPojo
                    ).also { config ->
                        config.viewModel = this
                        widgets += config
                    }
                }

                "CartDiscount" -> {
                    val hpCartOffer =
                        it.sectionData?.toJsonString()?.toObject<CartDiscount>()
                    // discountInfo is posted on every render that has this section, even when no
                    // widget is built from it.
                    discountInfo.value = hpCartOffer

                    val banners = hpCartOffer?.cartPage?.bannerDataList
                    val activeIndex = (hpCartOffer?.cartPage?.activeBannerIndex)
                    val type = hpCartOffer?.cartPage?.type
                    val title = hpCartOffer?.cartPage?.offerTitle
                    val icon = hpCartOffer?.cartPage?.offerTitleMediaUrl
                    val cta = hpCartOffer?.cartPage?.offerTitleSecondaryCta
                    var config: HPWidgetConfig? = null
                    if (banners != null) {
                        val cardWidgets = ArrayList<HPWidgetConfig>()
                        if (type == "CATEGORY_OFFERS") {
                            val multiBanner = banners.size > 1
                            // For example, three banners give every card width 0.8 and punch-hole
                            // ratio 0.5, while one banner gives 1.0 and 0.3. activeOfferIndex
                            // defaults to 0.
                            val totalWidthPercentage = when {
                                multiBanner -> 0.5f
                                else -> 0.3f
                            }

                                banners.mapIndexed { index, it ->
                                    cardWidgets += HpOfferWidgetConfig(
                                        it,
                                        48,
                                        14.0f,
                                        13.0f,
                                        16,
                                        if (multiBanner) 0.8f else 1.0f,
                                        punchHoleDistanceRatioFromMidpoint = totalWidthPercentage
                                    ).also { card ->
                                        card.span = index
                                        card.viewModel = this
                                    }
                                }


                            config = HpOffersWidgetConfig(
                                title,
                                icon,
                                14.0f,
                                R.font.ginger_semibold,
                                20.0f,
                                R.color.sushi_white,
                                0.8f,
                                16,
                                configList = cardWidgets,
                                cta = cta,
                                activeOfferIndex = activeIndex ?: 0
                            ).also { offers ->
                                offers.viewModel = this
                            }
                        } else if (type == "CART_OFFERS") {
                            // Each banner adds one gradient in banner order, so entry i of
                            // bgGradientList matches card i. Banners without their own gradient
                            // get the fixed two-colour fallback.
                            val backgroundListOfList = ArrayList<List<String>>()
                            var endColor = "#0E3272"
                            banners.mapIndexed { index, it ->
                                if (it.body?.backgroundGradient != null) {
                                    it.body?.backgroundGradient?.let { it2 ->
                                        backgroundListOfList.add(
                                            it2
                                        )
                                    }
                                } else {
                                    backgroundListOfList.add(listOf("#1148A6", endColor))
                                }

                                cardWidgets += HPCartOfferWidgetConfig(
                                    it
                                ).also { card ->
                                    card.span = index
                                    card.viewModel = this
                                }
                            }

                            // The counter colours are parsed with parseColorOrNull, so a string it
                            // cannot parse leaves that colour null.
                            val indicatorColorInt = "#FFFFFF"

                            val trackColorInt = "#10FFFFFF"
                            val thumbColorInt = "#30FFFFFF"

                            val indicatorColor = indicatorColorInt.parseColorOrNull()
                            val trackColor = trackColorInt.parseColorOrNull()
                            val thumbColor = thumbColorInt.parseColorOrNull()

                            config = HPCartOffersWidgetConfig(
                                configList = cardWidgets,
                                activeOfferIndex = activeIndex ?: 0,
                                counterTextColor = indicatorColor,
                                counterBgColor = trackColor,
                                counterBorderColor = thumbColor,
                                bgGradientList = backgroundListOfList
                            ).also { offers ->
                                offers.viewModel = this
                            }
                        }
                    }
                    config?.also { it1 ->
                        widgets += it1
                    }
                }

            }
        }

        // Carries only the rails into widgets.
        val list1 = arrayListOf<HPWidgetConfig>()
        // Looks up rails in the previous list before it is cleared, so a rail built once is reused
        // as the same object, with its cards, on later renders.
        val existingRail =
            widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
                .toMutableList()

        // New rails are built only when none exist, the interactor has rails and the cart has
        // sections. For example, a first render with two interactor rails creates two rail
        // widgets; the next render finds them and skips this block.
        if (existingRail.isEmpty() && !interactor.rails.isNullOrEmpty() && !cartData.isNullOrEmpty()) {

            interactor.rails?.forEach { productRail ->
                if (productRail.productList != null)
                    // The offer count, tag-text and multiple-quantity values are computed on the
                    // interactor from this rail's products, then read back when this rail's cards
                    // are built.
                    interactor.updateOfferCount(productRail.productList)
                if (productRail.productList != null)
                    interactor.updateTagTextFlag(productRail.productList)
                if (productRail.productList != null)
                    interactor.updateMultipleQuantityFlag(productRail.productList)

                val (headerText, headerIcon) = productRail.heading to productRail.iconPath
                val cardBackgroundColor = R.color.hp_color_type8.getStringOrNull(getApplication<Application>())
                // Turns the dp card margins into pixels: 0 at the top, 24 on the left and 8 on the
                // right.
                val cardMarginTop = (0f).dpFloatToPxInt()
                val cardMarginLeft = (24f).dpFloatToPxInt()
                val cardMarginRight = (8f).dpFloatToPxInt()
                // Positions are 1-based while span is 0-based, so the first card gets position 1
                // and span 0. The maximum width is 43 percent of the screen width, for example 464
                // pixels on a 1080-pixel-wide screen.
                val widgets = productRail.productList?.let { products ->
                    products.mapIndexed { index, it ->
                        it.availableQty = it.availableQty ?: 999 //Default max
                        it.requiredQty = 0
                        it
                    }.mapIndexed { index, it ->
                        HPHorizontalProductWidgetConfig(
                            product = it,
                            outletTitle = signedInUserResponse?.outlet?.ctaText,
                            location = 1,
                            position = index + 1,
                            source = productRail.source,
                            maxWidth = (getApplication<Application>().resources.displayMetrics.widthPixels * 0.43f).toInt(),
                            hasTagText = interactor.hasTagText,
                            offerCount = interactor.offerCount,
                            hasMultipleQuantity = interactor.hasMultipleQuantity
                        ).also { config ->
                            config.viewModel = this
                            config.span = index
                            config.addToCartStatus =
                                HPHorizontalProductWidgetConfig.createAddToCartState(false, config)
                        }
                    }.toMutableList()
                }

                HPHorizontalProductsWidgetConfig(
                    headerText,
                    null,
                    headerIcon,
                    null,
                    widgets,
                    headerStyleAfterCard = false,
                    cardMarginLeft = cardMarginLeft,
                    cardBackgroundColor = cardBackgroundColor,
                    cardMarginTop = cardMarginTop,
                    cardMarginRight = cardMarginRight,
                ).also {
                    it.viewModel = this
                    // Adds the new rail to existingRail, the mutable copy, so it is appended below
                    // exactly like a reused rail.
                    existingRail += listOf(it)
                }
            }
        }

        // Keeps rails only while the cart has sections; an empty cart drops them, and the next
        // non-empty render rebuilds them.
        if (existingRail.isNotEmpty() && !cartData.isNullOrEmpty()) list1.addAll(existingRail)

        widgets += list1
        // cartIssues follows the mode, like the widgets.
        pageState = HPCartV4Interactor.CartPageStateHolder(
            topPageData = topSection,
            cartWidgetsList = widgets,
            bottomPageData = bottomSection,
            cartIssues = when {
                cartMode == AppModeFlags.AppMode.Express -> {
                    cartDetailsResponse?.expressCart?.cartIssues
                }
                else -> {
                    cartDetailsResponse?.standardCart?.cartIssues
                }
            }
        )

        // Swaps the shared list only once the new one is complete, then posts it along with both
        // sections.
        widgetConfigs.clear()
        pageState.cartWidgetsList?.let { list -> widgetConfigs.addAll(list) }
        widgetConfigsLiveData.value = widgetConfigs.extractWidgetConfigs()
        topSectionEvent.value = pageState.topPageData
        bottomSectionEvent.value = pageState.bottomPageData

        // Writes the count into the cached signed-in user as well as posting it, so readers of
        // signedInUserResponse see the same number.
        signedInUserResponse?.cartProductsCount = cartDetailsResponse?.cartCount
        cartCountEvent.value = cartDetailsResponse?.cartCount
        // An empty list shows the empty state and clears the checkout bar; otherwise the empty
        // state is posted as null and the bar is rebuilt.
        if (pageState.cartWidgetsList?.isEmpty() == true) {
            emptyCartState.value = interactor.emptyCartState
        } else {
            emptyCartState.value = null
        }
        if (pageState.cartWidgetsList?.isEmpty() == true) {
            checkoutStatus.value = null
        } else {
            checkoutStatus.value = interactor.buildCheckoutStatus(
                false, widgetConfigs, pageState.bottomPageData?.cartSummary
            )
        }
    }

    /** The page's popup action; the same event as [popupActionLiveData]. */
    val popupLiveData: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionLiveData

    /** A delivery time-slot error of the cart, shown by the screen as an error. */
    val timeslotLiveData = SingleLiveEvent<HPError?>()

    /** Asks the screen to start the payment of its payment controller (the value is not read). */
    val cartRefreshLiveData = SingleLiveEvent<Any?>()

    /** The widget list after a line's adding status changed; the same event as [widgetConfigsLiveData]. */
    val myItemAddingStatusLiveData: MutableLiveData<List<HPWidgetConfig>>
        get() = widgetConfigsLiveData

    /** The product of the cart line that was last changed. */
    val myItemLiveData = SingleLiveEvent<ProductV2?>()

    /** The cart discount's pages ([homePageDiscount], [catalogPageDiscount]) under the add-to-cart step's names. */
    val homePageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = homePageDiscount
    val catalogPageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = catalogPageDiscount

    /** The sampling offer's pages ([homePageSampling], [catalogPageSampling]). */
    val discountHomePageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = homePageSampling
    val discountCatalogPageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = catalogPageSampling

    /** The screen's extras, read before the first load ([setData]). */
    fun handleExtras(extras: android.os.Bundle?) = setData(extras)

    /**
     * Loads the cart page. The loader shows while it loads unless neither [isShowLoader] nor
     * [isShowProgress] asks for it; the first load ([isShowLoader]) also asks for the page's
     * popup, and a manual refresh reloads the delivery location too.
     */
    fun fetchCart(view: android.view.View?, isShowLoader: Boolean, isShowProgress: Boolean, isManualRefresh: Boolean) =
        getCartPageData(
            from = null,
            isSilentUpdate = !(isShowLoader || isShowProgress),
            isFresh = isManualRefresh,
            autoPopup = isShowLoader
        )

    /**
     * Loads the cart page again for [from] (the checkout check box's "CHECKBOX", whose render
     * keeps the box as the user set it); [isSilentUpdate] shows no loader. [checkGPS] and
     * [isMoreItemsAdded] change nothing in this load.
     */
    fun fetchCartPageData(from: String?, checkGPS: Boolean, isMoreItemsAdded: Boolean, isSilentUpdate: Boolean) =
        getCartPageData(from = from, isSilentUpdate = isSilentUpdate, isFresh = false, autoPopup = false)

    /* The page's state under the names the rail add-to-cart step uses. */

    /** The cart's widgets ([rawConfigList]) and its page state ([pageState], whose bottom section holds the summary). */
    val cartItems: ArrayList<HPWidgetConfig>
        get() = rawConfigList

    /**
     * Returns the whole pageState at call time, so it follows each render's replacement; the
     * summary is its bottomPageData.cartSummary.
     */
    val bottomSection: HPCartV4Interactor.CartPageStateHolder
        get() = pageState

    /** Redraws a rail ([horizontalProductObserver]). */
    val widgetRefresher: HorizontalProductObserver
        get() = horizontalProductObserver

    /** The discount's pages ([homePageLiveData], [catalogPageLiveData]) and the sampling offer's ([discountHomePageLiveData], [discountCatalogPageLiveData]). */
    val discountAppliedPage: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = homePageLiveData
    val discountUnlockPage: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = catalogPageLiveData
    val additionalDiscountAppliedPage: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = discountHomePageLiveData
    val additionalDiscountUnlockPage: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = discountCatalogPageLiveData

    /** The product a rail's cart update changed ([myItemLiveData]) and the redirection it asks for ([redirectionLiveData]). */
    val productUpdate: SingleLiveEvent<ProductV2?>
        get() = myItemLiveData
    val redirection: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionLiveData

    /** [updateCart] under the rail add-to-cart step's name. */
    fun updateCartPage(response: CartDetailsResponse?, locationResponse: CartLocationResponse?) =
        updateCart(response, locationResponse)

    /** Renders the page from a cart update's [response] and the held delivery location. */
    fun updateCart(response: CartDetailsResponse?, locationResponse: CartLocationResponse?) =
        renderCartPage(response, true, locationResponse)

    /**
     * Holds zeroFlag, a compile-time constant of 0 readable as HPCartV4VM.zeroFlag without an
     * instance.
     */
    companion object {
        const val zeroFlag = 0
    }
}
