/*
 * Runs the cart screen. It loads cart details, offer rails, sampling rails and cart items at the
 * same time, turns the cart response into an ordered list of widget configs, and publishes that
 * list plus one-shot UI events (empty cart, checkout status, title, nudge, navigation) for the
 * screen to observe. Widget taps come back through handleAction, which either starts per-product
 * add-to-cart jobs or posts navigation requests. Cart state is shared with CartInteractor: the
 * loaders fill it, then buildCartWidgets and proceedToCheckout read it. So getCartItems must
 * finish its loaders before building, and loadCheckoutDetails must run before proceedToCheckout.
 */
package com.elsavo.app.v2.cartv2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.CartLocationPOJO
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryChargeInfo
import com.elsavo.app.v2.beans.InfoTag
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.convertDpToPx
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2summary.HPCartV2SummaryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.models.PaymentInstrument
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The view model makes its own repository and interactor, both given viewModelScope. It exposes
 * its results only as LiveData and SingleLiveEvent fields, which the screen observes.
 */
class HPCartV3VM(app: Application) : BaseHPVM<BaseHPRepository, CartInteractor>(app) {

    /**
     * This is the working list of every widget config. getCartItems fills it with shimmer
     * placeholders at the start of a load, and buildCartWidgets refills it in place. The category
     * toggle in handleAction changes entries in it directly, so any code holding this reference
     * sees those changes.
     */
    val widgetConfigs = mutableListOf<HPWidgetConfig>()
    /**
     * A copy of widgetConfigs taken at the end of each buildCartWidgets. The shimmer step in
     * getCartItems does not touch it, so during a reload it still holds the last built cart.
     */
    val displayedWidgetConfigs = mutableListOf<HPWidgetConfig>()
    /**
     * Receives widgetConfigs after extractWidgetConfigs each time the list is rebuilt or a
     * category is toggled.
     */
    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Set to true when buildCartWidgets gets a null cart, and to false otherwise.
     */
    val emptyCartEvent = SingleLiveEvent<Boolean>()
    val offerCtaEvent = SingleLiveEvent<CTA?>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Cleared to null when a load starts and when the cart is null. Otherwise it holds the status
     * interactor.buildCheckoutStatus derives from the current widgets and the cart summary.
     */
    val checkoutStatusEvent = SingleLiveEvent<HPCartCheckoutView.Status>()
    val popupResponseEvent = SingleLiveEvent<PopupResponse?>()
    /**
     * getCartItems sets this to null when an action error from the cart items request leads to a
     * redirection.
     */
    val cartErrorEvent = SingleLiveEvent<Boolean>()
    val deliveryChargeEvent = SingleLiveEvent<DeliveryChargeInfo?>()
    val nudgeEvent = SingleLiveEvent<HPNudgeView.HPNudgeInfo?>()
    val cartTitleEvent = SingleLiveEvent<String?>()
    val siteWideMessageEvent = SingleLiveEvent<HPSiteWideMessageView.HPSiteWideMessageInfo?>()
    val cartItemsLoadingEvent = SingleLiveEvent<Boolean>()

    /**
     * A single shared instance. Widgets get it through the
     * ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE callback in handleAction.
     */
    val horizontalProductObserver = HorizontalProductObserver()
    /**
     * A single shared instance. Sampling widgets get it through the
     * ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE callback.
     */
    val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()
    /**
     * Holds one running add-to-cart job per product id. The rail, cart item and sampling branches
     * of handleAction all use this one map. A tap on a product in any of them asks the earlier job
     * for that same id to cancel before the new job is stored.
     */
    val addToCartJobs = mutableMapOf<Int, Job>()

    /**
     * The repository and interactor are created here, before the second init block, which needs
     * the interactor to exist.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = CartInteractor(viewModelScope)
    }

    /**
     * Init blocks run in declaration order, so the interactor from the block above exists when its
     * back link to this view model is set.
     */
    init {
        interactor.viewModel = this
    }

    /** The payment kit's page of methods to open (the payment map), with its data. */
    val paymentMapEvent = SingleLiveEvent<Map<*, *>?>()

    /** What to do after a cart error was acted on: close the cart or load it again. */
    val cartErrorLambdaEvent = SingleLiveEvent<CartErrorResult?>()

    /** The delivery charge info of the cart's summary, for the title's info sheet. */
    val deliveryChargeHeaderData: LiveData<DeliveryChargeInfo?>
        get() = MutableLiveData(interactor.cartSummary?.dcInfo?.deliverySlab)

    /**
     * The widget list was shown: once it holds the cart's widgets (no loading placeholders left) the
     * load is over, so the next load takes its page source again.
     */
    fun onWidgetConfigsAdded() {
        // For example, right after getCartItems puts in its three shimmer configs, a call here
        // leaves isLoading true. It only turns false once buildCartWidgets has replaced the
        // placeholders. While it stays true, getCartItems keeps the pageSource captured when this
        // load began.
        if (widgetConfigs.none { it is HPShimmerWidgetConfig }) interactor.isLoading = false
    }

    /**
     * Checkout with the payment options chosen on the payment details sheet ([paymentOptions]):
     * the checkout items and the outlet's payment options are loaded again for them
     * ([loadCheckoutDetails]), then the checkout proceeds.
     */
    fun getCheckoutDEDT(paymentOptions: String) {
        // proceedToCheckout reads the interactor's checkout output and payment options. It
        // therefore runs in the same coroutine, only after loadCheckoutDetails has returned.
        viewModelScope.launch(ioContext) {
            loadCheckoutDetails(this@HPCartV3VM, paymentOptions)
            proceedToCheckout()
        }
    }

    /**
     * The cart's primary button, pressed for the screen after a sheet asked for it ([requestKey]):
     * with a checkout status ([status]) the checkout starts; without one there is nothing to do.
     */
    fun primaryButtonAction(status: HPCartCheckoutView.Status?, cartViewState: Any?, data: Any?, requestKey: String) {
        status ?: return
        // The checkout is started with an empty payment options string.
        getCheckoutDEDT("")
    }

    /** The popups the cart asks for (checkout, offers); the screen's popup action event. */
    val popupEvent: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    /** The cart's product count, as the cart page reports it to whoever shows it. */
    val cartCountEvent = SingleLiveEvent<Int>()

    /** Set when the page is reset for the current mode before it loads again. */
    val resetEvent = SingleLiveEvent<Boolean?>()

    /** Set when the cart's content is cleared before it loads again. */
    val contentEvent = SingleLiveEvent<Boolean?>()

    /** The extras the cart error screen opens with (HPCartErrorActivityV2.newInstanceForResult). */
    val cartErrorBundleEvent = SingleLiveEvent<android.os.Bundle?>()

    /** The secondary payment instrument the payment options chose; the screen clears it after a primary choice. */
    val paymentOptionsEvent = SingleLiveEvent<PaymentInstrument?>()

    /** The cart discount's home and catalog page banners after a cart update (nothing observes them yet). */
    val cartDiscountHomePage = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()
    val cartDiscountCatalogPage = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()

    /** The sampling offer's (the second discount's) home and catalog page banners after a cart update. */
    val secondaryDiscountHomePage = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()
    val secondaryDiscountCatalogPage = MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>()

    /** [cartDiscountHomePage], as the rail add-to-cart posts it. */
    val homePageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = cartDiscountHomePage

    /** [cartDiscountCatalogPage], as the rail add-to-cart posts it. */
    val catalogPageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = cartDiscountCatalogPage

    /** [secondaryDiscountHomePage], as the rail add-to-cart posts it. */
    val secondaryHomePageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = secondaryDiscountHomePage

    /** [secondaryDiscountCatalogPage], as the rail add-to-cart posts it. */
    val secondaryCatalogPageLiveData: MutableLiveData<com.elsavo.app.v2.beans.CartDiscountPage?>
        get() = secondaryDiscountCatalogPage

    /** The product as a cart update left it (or as it was, when the update failed). */
    val productUpdateEvent = SingleLiveEvent<ProductV2?>()

    /** [productUpdateEvent], as the rail add-to-cart posts it. */
    val productLiveData: SingleLiveEvent<ProductV2?>
        get() = productUpdateEvent

    /** Observers the cart's widgets register (cart and checkout changes); the screen removes them when it goes. */
    val cartObservable = java.util.Observable()

    val checkoutObservable = java.util.Observable()

    /** Keeps [paymentInstrument] as the secondary payment of the checkout. */
    fun setSecPayMethod(paymentInstrument: PaymentInstrument?) {
        interactor.secondaryPaymentInstrument = paymentInstrument
    }

    /** The screen's launch extras; read as the view model's data. */
    fun setExtras(extras: android.os.Bundle?) = setData(extras)

    /** Puts [product] into every horizontal products widget that shows it. */
    suspend fun updateProductWidgets(product: ProductV2) = UpdateProductWidgetsSuspend(this, product)()

    /** Logs a shown widget's tracker events ([trackerEvents], its tracking params) for [event]. */
    fun logTrackerEvents(trackerEvents: String?, event: com.elsavo.app.v2.utilities.AppModeFlags.WidgetEvent) {
        trackerEvents?.let { AnalyticsTracker.trackActionAsync(it) }
    }

    companion object {
        /** [HPCartV3VM.buildCartWidgets] of [vm], in the static form the cart item stepper calls. */
        fun buildCartWidgets(
            vm: HPCartV3VM,
            cart: Cart?,
            discountData: CartDiscount?,
            appModeInfo: AppModeInfo?,
            sampling: CartDiscount?,
            tag: InfoTag?
        ) = vm.buildCartWidgets(cart, discountData, appModeInfo, sampling, tag)
    }

    /**
     * Passes along the list it is given. handleAction passes widgetConfigs itself, not a copy, so
     * the handler can update the configs that show the product.
     */
    private suspend fun horizontalAddToCartClick(
        configs: List<HPWidgetConfig>,
        viewModel: HPCartV3VM,
        config: HPHorizontalProductWidgetConfig,
        product: ProductV2
    ) = viewModel.handleHorizontalAddToCartClick(configs, config, product)

    /**
     * A reified wrapper so code in this class can write toObject<T>(json) over the String?
     * extension from the UI kit.
     */
    private inline fun <reified T> toObject(json: String?): T? = json.toObject<T>()


    /**
     * Each branch dispatches on the action string, and data must have the type that branch
     * expects. An action string with no branch does nothing. Branches using a safe cast return
     * quietly on a mismatch. The action_add_item_to_cart_v2 and action_category_click_v2 branches
     * use a plain cast, so their data must be the matching config type.
     */
    override fun handleAction(data: Any?, action: String) {
        when (action) {

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // Taps from any other widget type are ignored.
                val config = data as? HPHorizontalProductWidgetConfig ?: return

                // Edits in the quantity input box start no job and log no analytics event here.
                if (config.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return

                val product = config.product ?: return
                // A product without an id is skipped, because jobs are keyed by the id.
                val productId = product.id ?: return

                // Requests cancellation of any pending job for this product, whichever branch
                // started it, then stores the new job under the same key.
                addToCartJobs[productId]?.cancel()
                addToCartJobs[productId] = viewModelScope.launch(ioContext) {
                    horizontalAddToCartClick(widgetConfigs, this@HPCartV3VM, config, product)
                }
                // Increment and ideal-state taps are both logged as an add tap, and decrement as a
                // minus tap. Any other action logs nothing.
                val analyticsEvent = when (config.addToCartAction) {
                    is HPAddToCartViewV2.Action.INCREMENT_CLICK ->  "hp_product_card_add_tap"
                    is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
                    is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "hp_product_card_add_tap"
                    else -> null
                }
                if (analyticsEvent != null) {
                    // The source falls back to "CART" when the config carries none.
                    trackEvent(analyticsEvent, mutableMapOf<String,String>()
                        .also { it["source"] = config.source ?: "CART" })
                }
            }
            "ACTION_HORIZONTAL_CLICK" -> {
                val config = data as? HPHorizontalProductWidgetConfig ?: return
                val product = config.product ?: return
                // Only products with a customise CTA open the product details page. Taps on other
                // products do nothing.
                if(product.customiseCTA==null)return
                // The request data is a JSON object with ProductId and Source keys. The customise
                // CTA travels as the second redirection argument, after "cart".
                val params = JsonUtils.toJsonString(JsonUtils.toJsonMap(Pair("ProductId",product.id),Pair("Source",config.source)))
                navigationEvent.value = RedirectionController.RedirectionRequest(
                    "PRODUCT_DETAILS",
                    params,
                    arrayOf("cart", product.customiseCTA)
                )
                // The analytics event uses -1 as the product id when it is missing.
                val productId = product.id ?: -1
                trackEvent("hp_product_tap", mapOf<String, Any>("product_id" to productId, "source" to "cart"))
            }

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (data as? Function1<HorizontalProductObserver, Unit>)?.invoke(horizontalProductObserver)
            }

            "action_add_item_to_cart_v2" -> {
                // Precondition: data is an HPCartV2ItemWidgetConfig. Nothing starts when the
                // product or its id is null.
                val productCartConfig = data as HPCartV2ItemWidgetConfig
                productCartConfig.product?.let { product ->
                    product.id?.let { productId ->
                        addToCartJobs[productId]?.cancel()
                        // Uses the same per-id replacement as the rail branch. A rail tap and a
                        // cart item tap on one product therefore cancel each other's pending work.
                        addToCartJobs[productId] = viewModelScope.launch(ioContext) {
                            addToCartClick(
                                this@HPCartV3VM,
                                product,
                                productCartConfig
                            )
                        }
                    }
                }
            }

            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE" -> {
                (data as? Function1<HorizontalSamplingProductObserver, Unit>)?.invoke(
                    horizontalSamplingProductObserver
                )
            }

            "action_on_add_to_cart_click" -> {
                // The sampling widget's product comes from its home banner data. Without a banner
                // product or an id, nothing is started.
                val config = data as? HpSamplingWidgetConfig ?: return
                val product = config.homeBannerData?.productV2 ?: return
                val productId = product.id ?: return

                addToCartJobs[productId]?.cancel()
                addToCartJobs[productId] = viewModelScope.launch(ioContext) {
                    handleOnAddToCartClick(widgetConfigs, config, this@HPCartV3VM, product)
                }
            }

            "action_category_click_v2" -> {
                // Precondition: data is an HPCartV2CategoryWidgetConfig. The new state is the
                // inverse of the tapped config's state. For example, if the tapped category is
                // expanded (true), the first config in widgetConfigs with the same category is set
                // to false and the loop stops there.
                val config = data as HPCartV2CategoryWidgetConfig
                val isExpanded = !config.isExpanded
                for (widgetConfig in widgetConfigs) {
                    if (widgetConfig !is HPCartV2CategoryWidgetConfig) continue
                    if (widgetConfig.category == config.category) {
                        widgetConfig.isExpanded = isExpanded
                        break
                    }
                }
                // Republishes the list so the screen redraws with the changed category state.
                widgetConfigsLiveData.value = widgetConfigs.extractWidgetConfigs()
            }

            "action_on_offers_cta_click" -> {
                // A missing or non-CTAAction value becomes null, which redirectToCtaAction
                // ignores.
                val action = data as? CTAAction
                redirectToCtaAction(action)
            }

            "action_cart_offer_text_clicked" -> {
                // This action and action_on_offer_click share one handler, so both behave the same
                // way.
                val heading = data as? CTA
                handleCartOfferClicked(heading)
            }

            "action_on_offer_click" -> {
                val heading = data as? CTA
                handleCartOfferClicked(heading)
            }

            "ACTION_HEADING_CLICK" -> {
                // This follows handleCartOfferClicked, except that the offer details sheet is
                // loaded by handleSamplingRailClicked instead of a popup request.
                val heading = data as? CTA
                heading?.action?.let { action ->
                    action.actionType ?: return

                    // The action data is turned into JSON and parsed again as a JsonObject, just
                    // to read its "Endpoint" key. The endpoint is null when that key is missing.
                    if (action.actionType == "OFFER_DETAILS_BOTTOM_SHEET") {

                        val actionDataMap = GsonHolder.gson.fromJson(
                            JsonUtils.toJsonString(action.actionData),
                            JsonObject::class.java
                        )
                        val endpoint = actionDataMap?.get("Endpoint")?.asString

                        viewModelScope.launch(ioContext) {
                            handleSamplingRailClicked(this@HPCartV3VM, endpoint)
                        }
                        // Leaves handleAction, because let is inline, so the generic redirection
                        // below is skipped for the bottom sheet.
                        return
                    }

                    // Any other action type is sent straight to navigation with its data and
                    // tracking params as JSON strings.
                    navigationEvent.value = RedirectionController.RedirectionRequest(
                        action.actionType, JsonUtils.toJsonString(
                            action.actionData
                        ), arrayOf<Any>(), JsonUtils.toJsonString(action.trackingParams)
                    )
                }
            }

            "action_cart_tab_click" -> {
                val selectedView = data as? SelectedView
                // Without a selected view or header, the mode falls back to "STANDARD". The global
                // ordering mode is changed before the reload, so getCartItems loads the chosen
                // tab.
                val appMode = selectedView?.header ?: "STANDARD"
                OrderingStateAndCurlRecorder.orderingMode = appMode
                getCartItems()
            }

            "ACTION_CUSTOMISE_ITEM_CLICK" -> {
                // Data of any other type is ignored.
                if (data is CTAAction) {
                    redirectToCtaAction(data)
                }
            }

            "action_cart_track_add_to_cart" -> {
                val event = data as? HPStepperView.CounterEvent

                // Unchanged stepper events come from typed input and are logged as a text input. A
                // null or other event logs nothing.
                val analyticsEvent = when (event) {
                    is HPStepperView.CounterEvent.Incremented ->  "hp_product_card_add_tap"
                    is HPStepperView.CounterEvent.Decremented -> "hp_product_card_minus_tap"
                    is HPStepperView.CounterEvent.Unchanged -> "hp_product_card_text_input"
                    else -> null
                }

                if (analyticsEvent != null) {
                    trackEvent(
                        analyticsEvent,
                        mutableMapOf<String, String>().also {
                            it["source"] = "CART"
                        }
                    )
                }
            }
        }
    }

    /**
     * Reloads the whole cart. It shows placeholders, runs the four loaders concurrently, then
     * either redirects on an error or builds the widgets from the cart items response. The loaders
     * write their results into the interactor and into the Ref holders below, which the steps
     * after the await read.
     */
    fun getCartItems() {
        // Show the pincode popup when the outlet has no pincode yet
        if (ElsaVoManager.state !is ElsaVoManager.ManagerState.ActiveManagerState) {

            // The popup is asked for only when the manager is not active, the outlet's zipcode is
            // null or blank, and the outlet status is not "Initiated". For example, a blank
            // zipcode with status "Initiated" shows no popup. The load continues either way.
            val zipcode = SignedInUserCache.signedInUserResponse?.outlet?.outletAddress?.zipcode

            if (zipcode.isNullOrBlank() && SignedInUserCache.signedInUserResponse?.outlet?.outletStatus != "Initiated") {
                navigationEvent.value = RedirectionController.RedirectionRequest(
                    "PINCODE_POPUP",
                    args = arrayOf<Any>("home")
                )
            }
        }

        viewModelScope.launch(ioContext) {
            // pageSource is captured only when no load is in progress. A reload started during
            // another load, such as a tab click, keeps the first load's mode as pageSource.
            // buildCartWidgets and handlePopupCallbackEvents then compare it with the current mode
            // before updating cart counts.
            if (!interactor.isLoading) {
                interactor.pageSource = OrderingStateAndCurlRecorder.orderingMode
                interactor.isLoading = true
            }

            // Three enabled shimmer configs replace the list. They keep onWidgetConfigsAdded from
            // ending the load until real widgets arrive.
            val shimmerConfigs = mutableListOf<HPWidgetConfig>(
                HPShimmerWidgetConfig().apply { enabled = true },
                HPShimmerWidgetConfig().apply { enabled = true },
                HPShimmerWidgetConfig().apply { enabled = true }
            )
            widgetConfigs.clear()
            widgetConfigs.addAll(shimmerConfigs)

            widgetConfigsLiveData.value = widgetConfigs.extractWidgetConfigs()
            // Loading and checkout status events are cleared so the screen drops the previous
            // cart's state during the reload.
            cartItemsLoadingEvent.value = null
            checkoutStatusEvent.value = null

            // Each async runs as a child of this coroutine, so the four loaders overlap and the
            // awaits below wait until every one has finished.
            val allJobs = mutableListOf<Deferred<Unit>>()
            allJobs.add(async { loadCartDetails(this@HPCartV3VM) })
            contentEvent.value = null
            allJobs.add(async { loadOfferRails(this@HPCartV3VM) })
            allJobs.add(async { loadSamplingRails(this@HPCartV3VM) })
            // These Ref holders act as out parameters for loadCartItems: the raw response, the
            // cart to build from, and a flag the rest of the build depends on.
            var cartItemsOutput = Ref.ObjectRef<HPResponse<CartItemsPOJO>>()
            var cart = Ref.ObjectRef<Cart?>()
            var isRedirected=Ref.BooleanRef()
            allJobs.add(async { loadCartItems(cartItemsOutput, this@HPCartV3VM, isRedirected
                ,cart) })

            // Wait for every job in order
            allJobs.forEach { it.await() }
            // The empty cart state and the postback params are stored from the response before any
            // error check, so they are kept even when the load stops below.
            val cartData = cartItemsOutput.element?.data?.response
            interactor.emptyCartState = cartData?.emptyCartState
            OrderingStateAndCurlRecorder.cartPostbackParams = cartData?.cartDiscount?.postbackParams

            // Check the errorcode to find out whether we have to open popup or move to cart page and show the relevant/dynamic messages
            if (NetworkErrorMapper.classify(cartItemsOutput.element?.error?.error?.errorCode) is NetworkErrorMapper.ErrorType.ActionError && !isRedirected.element) {
                val errorData = cartItemsOutput.element?.error?.error?.errorData?.asJsonObject
                val action = toObject<CTAAction>(JsonUtils.toJsonString(errorData?.get("Action")))
                val actionType = action?.actionType
                val actionData = JsonUtils.toJsonString(action?.actionData)
                val trackingParams=JsonUtils.toJsonString(action?.trackingParams)
                if (!actionType.isNullOrBlank()) {
                    navigationEvent.value = RedirectionController.RedirectionRequest(actionType, actionData, arrayOf(), trackingParams)
                    cartErrorEvent.value = null
                    return@launch
                }
            }
            // The rest of the build runs only when loadCartItems set isRedirected. Otherwise the
            // load ends here, showing the error only when it has a non-blank message.
            if (!isRedirected.element) {
                if (!cartItemsOutput.element?.error?.error?.errorMessage.isNullOrBlank()) {
                    errorEvent.value = cartItemsOutput.element?.error
                }
                return@launch
            }

            // This is requested only after the cart items load. Its CTA becomes
            // interactor.checkoutCta, which proceedToCheckout later checks for phone number and
            // location steps.
            val cartLocationOutput = repository.doGetV2<CartLocationPOJO>(NetworkConstants.CART_LOCATION_URL)
            interactor.checkoutCta = cartLocationOutput.data?.response?.cTA

            // The cart's delete popup is kept on the interactor.
            interactor.popup = cart.element?.deleteCartPopup

            val discountData = cartData?.cartDiscount
            val appMode = cartData?.appModeInfo
            val sampling = cartData?.sampling
            val infoTag=cartData?.infoTag
            val ctaMoveToCart=cartData?.moveItemsCartCta

            // The move-items CTA is published even when it is null, which clears the screen's
            // previous one.
            offerCtaEvent.value = ctaMoveToCart

            // buildCartWidgets copies cart.cartIssues into interactor.alternateProductSuggestions.
            // The check below reads that value, so it has to come after this call.
            buildCartWidgets(cart.element, discountData, appMode,sampling,infoTag)

            // Cart has issues: open the cart error screen
            if (!interactor.alternateProductSuggestions.isNullOrEmpty()) {
                // The error products and fixed source keys are sent as one JSON string, and "cart"
                // is the only argument.
                val data = JsonUtils.toJsonString(
                    JsonUtils.toJsonMap(
                        Pair("intent_error_products", interactor.alternateProductSuggestions),
                        Pair("intent_product_source_key", "MODAL_CART"),
                        Pair("intent_alternate_rail_source_key", "ALTERNATE_RAIL_CART"),
                        Pair("isOpeningCartPageError", true)
                    )
                )
                val params = arrayOf<Any>("cart")
                navigationEvent.value =
                    RedirectionController.RedirectionRequest(
                        "CART_ERROR",
                        data,
                        params,
                    )
            } else {
                // The modal popup config is fetched only when the cart had no issues and the build
                // left at least one widget.
                if (widgetConfigs.isNotEmpty()) {
                    viewModelScope.launch(ioContext) {
                        fetchModalPopupConfig()
                    }
                }
            }
        }
    }

    /**
     * For the offer details sheet, the popup is fetched from BASE_URL plus the action's "Endpoint"
     * value. Any other action type is sent to navigation. A null CTA or action, or a null action
     * type, does nothing.
     */
    fun handleCartOfferClicked(heading: CTA?) {
        heading?.action?.let { action ->
            action.actionType ?: return

            if (action.actionType == "OFFER_DETAILS_BOTTOM_SHEET") {

                val actionDataMap = GsonHolder.gson.fromJson(
                    JsonUtils.toJsonString(action.actionData),
                    JsonObject::class.java
                )
                val endpoint = actionDataMap?.get("Endpoint")?.asString

                viewModelScope.launch(ioContext) {
                    // The loading event surrounds only the request. It is cleared before the
                    // result is checked, so it is also cleared on failure.
                    loadingEvent.value = true
                    val response = repository.doGetV2<PopupPOJO>(NetworkConstants.BASE_URL + endpoint)
                    loadingEvent.value = false
                    // On failure, a toast appears only if the error carries toast data, and the
                    // popup step is skipped.
                    if (!response.isSuccess) {
                        response.error?.error?.toastData?.let { toastData ->
                            toastEvent.value = toastData
                        }
                        return@launch
                    }

                    // When the response holds no popup, or createPopupAction returns null, nothing
                    // is shown.
                    val popupInfo: PopupActionHandler.PopupAction? = response.data?.response?.let { params ->
                        PopupActionHandler.createPopupAction(
                            params
                        )
                    }
                    popupInfo?.let {
                        popupEvent.value = popupInfo
                    }

                }
            } else {
                navigationEvent.value =
                    RedirectionController.RedirectionRequest(
                        action.actionType,
                        JsonUtils.toJsonString(action.actionData),
                        arrayOf(),
                        JsonUtils.toJsonString(action.trackingParams)
                    )
            }

        } ?: return
    }

    /**
     * Builds the widget list in a fixed order: tabs, savings tag, info tag, offers, sampling, one
     * category per cart group, then product rails. It then publishes the list along with the
     * site-wide message, nudge, title, empty state, checkout status and cart count. The cart's
     * fields are stored on the interactor first, and the interactor's builders and getCartItems
     * read them from there.
     */
    fun buildCartWidgets(
        cart: Cart?,
        discountData: CartDiscount?,
        appModeInfo: AppModeInfo?,
        sampling: CartDiscount?,
        tag:InfoTag?
    ) {
        interactor.cartItems = cart?.data
        interactor.alternateProductSuggestions = cart?.cartIssues
        interactor.cartSummary = cart?.cartSummary
        interactor.nudge = cart?.nudge
        interactor.appModeInfo = appModeInfo

        val cartItems = interactor.cartItems
        val cartSummary = interactor.cartSummary
        val railsData = interactor.rails
        // This is the same list object as widgetConfigs, not a copy. Every read of the old
        // widgets, such as category states and existing rails, must happen before it is cleared
        // near the end.
        val previousWidgetConfigs = widgetConfigs
        val newWidgetConfigs = mutableListOf<HPWidgetConfig>()

        // The tabs are added only when the app mode info has both cart segments and a segment
        // list.
        if (interactor.appModeInfo?.cartSegments != null && interactor.appModeInfo!!.cartSegments?.segments != null) {
            val cartTabConfig = HPCartV2TabWidgetConfig(
                interactor.appModeInfo?.tag,
                interactor.appModeInfo?.cartSegments
            ).apply {
                viewModel = this@HPCartV3VM
                // Each top-level config's span is the list size at the moment it is created, which
                // is its index. The tabs, added first, get 0.
                span = newWidgetConfigs.size
            }
            newWidgetConfigs.add(cartTabConfig)
        }

        if (cartSummary?.savingTag != null) {
            val cartSavingsTagConfig = HPCartV2SummaryWidgetConfig(cartSummary.savingTag).apply {
                viewModel = this@HPCartV3VM
                span = newWidgetConfigs.size
            }
            newWidgetConfigs.add(cartSavingsTagConfig)
        }

        if(tag!=null){
            val savings = HPCartV2SummaryWidgetConfig(infoSummary = tag)
            savings.viewModel = this
            savings.span = newWidgetConfigs.size
            newWidgetConfigs.add(savings)
        }

        // The interactor builder can return null, in which case no offers widget is added.
        discountData?.let { discountData ->
            val offersConfig = CartInteractor.buildOffersWidgetConfig(
                discountData.cartPage?.bannerDataList,
                discountData.cartPage?.type,
                discountData.cartPage?.activeBannerIndex,
                discountData.cartPage?.offerTitle,
                discountData.cartPage?.offerTitleMediaUrl,
                discountData.cartPage?.offerTitleSecondaryCta,
                this
            )
            offersConfig?.let { newWidgetConfigs.add(it) }
        }

        // The sampling widget uses the sampling discount's cart page for both its banner arguments
        // and its page argument. A null result adds nothing.
        sampling?.let { discountData ->
            val offersConfig = CartInteractor.buildSamplingWidgetConfig(
                discountData.cartPage?.bannerDataList,
                discountData.cartPage?.type,
                sampling.cartPage,
                this
            )
            offersConfig?.let { newWidgetConfigs.add(it) }
        }

        if (cartItems != null) {
            cartItems.forEach { cartData ->
                val tempList = mutableListOf<HPWidgetConfig>()
                cartData.products?.let {
                    cartData.products?.forEachIndexed { index, product ->
                        product.availableQty = product.availableQty ?: 999
                        product.requiredQty = 0
                        val productCartConfig = HPCartV2ItemWidgetConfig(cartProduct = product)
                        productCartConfig.viewModel = this
                        // All items in one category get the same span: the index the category
                        // config will take. For example, with tabs and a savings tag already
                        // added, the first category's items get span 2.
                        productCartConfig.span = newWidgetConfigs.size

                        // A disabled product gets a disabled stepper. Any other product gets an
                        // active stepper with its cart quantity and available quantity, which
                        // cannot be null after the default above.
                        if (product.stepperDisabled == true) {
                            productCartConfig.addingToCartStatus = HPStepperView.State2.Disabled(0)
                        } else {
                            val quantity = product.quantity?.cartQuantity
                            val available = product.availableQty!!
                            productCartConfig.addingToCartStatus =
                                HPStepperView.State2.Active(quantity, available, 0)
                        }

                        // Only the last product of a category has no divider. With three products,
                        // indexes 0 and 1 show one and index 2 does not.
                        productCartConfig.showDivider =
                            !(cartData.products != null && (index == cartData.products!!.lastIndex))
                        tempList.add(productCartConfig)
                    }
                }
                val categoryName: String? =
                    cartData.categoryName

                // Every category's nested list receives the pool currently held by the
                // interactor's LiveData.
                val recyclerPool =
                    interactor.recycledViewPool.value

                val categoryConfig =
                    HPCartV2CategoryWidgetConfig(
                        categoryName,
                        tempList,
                        viewPool = recyclerPool,
                        radiusParams = cartData.radiusParams,
                    )
                categoryConfig.viewModel = this
                newWidgetConfigs.add(categoryConfig)
            }
        }

        val categoryWidgetConfigs =
            newWidgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>()

        // Keep the expanded state of categories that were already shown
        categoryWidgetConfigs.forEach { widgetConfig ->
            val isExpanded =
                previousWidgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>()
                    .firstOrNull { it.category == widgetConfig.category }
                    ?.isExpanded ?: true
            // A category not present before starts expanded. One that was shown keeps its state,
            // so a collapsed group stays collapsed after a stepper update rebuilds the list.
            widgetConfig.isExpanded = isExpanded
        }
        // Rails already in the old list are reused as they are. After getCartItems the old list
        // holds only shimmers, so a full reload builds rails again, while other rebuilds keep the
        // current rail configs.
        val previousAlRails = previousWidgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
        val railsConfig = previousAlRails.toMutableList()

        // New rails are built only when none were reused, rail data exists, and the cart has
        // items.
        if (railsConfig.isEmpty() && railsData != null && cartItems != null && cartItems.isNotEmpty()) {
            railsData.forEachIndexed { railIndex, rail ->
                // Update counts
                rail.productList?.let { interactor.updateOfferCount(it) }
                rail.productList?.let { interactor.updateTagTextFlag(it) }
                rail.productList?.let { interactor.updateMultipleQuantityFlag(it) }
                val railTitle = rail.heading
                val icon = rail.iconPath
                val railBarBackground = ViewUtils2.getStringOrNull(
                    R.color.sushi_indigo_050,
                    getApplication()
                )
                // Only the first rail gets a 32dp top margin. Every rail uses 32dp horizontal
                // padding and 8dp spacing between products.
                val marginTop = convertDpToPx(if (railIndex == 0) 32.toFloat() else 0.toFloat())
                val paddingHorizontal = convertDpToPx(32.toFloat())
                val horizontalSpacing = convertDpToPx(8.toFloat())

                // Products get the same defaults as cart items: 999 for a missing available
                // quantity and a required quantity of 0.
                val products = rail.productList?.mapIndexed { i, product ->
                    if (product.availableQty == null) {
                        product.availableQty = 999
                    }
                    product.requiredQty = 0
                    val source = rail.source


                    // Position is 1-based and span is the 0-based index in the rail. The maximum
                    // width is 43% of the screen width, cut to an integer: for example, 1080px
                    // gives 464px.
                    HPHorizontalProductWidgetConfig(
                        product = product,
                        ctaText = SignedInUserCache.signedInUserResponse?.outlet?.ctaText,
                        spanCount = 1,
                        position = i + 1,
                        source = source,
                        maxWidth = (getApplication<Application>().resources.displayMetrics.widthPixels * 0.43f).toInt(),
                        offerCount = interactor.offerCount,
                        hasTagText = interactor.hasTagText,
                        hasMultipleQuantity = interactor.hasMultipleQuantity,
                    ).apply {
                        this.viewModel = this@HPCartV3VM
                        this.span=i
                        // Built last, after the product and other fields are set, because it is
                        // derived from this config.
                        this.stepperState = HPHorizontalProductWidgetConfig.buildStepperState(false, this)

                    }
                }?.toMutableList()

                val railConfig = HPHorizontalProductsWidgetConfig(
                    isLogoExpanded = false,
                    horizontalSpacing = horizontalSpacing,
                    marginTop = marginTop,
                    paddingHorizontal = paddingHorizontal,
                    railBarBackground = railBarBackground,
                    railTitle = railTitle,
                    icon = icon,
                    products = products
                ).apply {
                    this.viewModel = this@HPCartV3VM
                }

                railsConfig.add(railConfig)
            }

        }
        // Rails are appended only for a non-empty cart, so an empty cart shows no rails even when
        // some were reused.
        if(railsConfig.isNotEmpty() && !cartItems.isNullOrEmpty()) newWidgetConfigs.addAll(railsConfig)
        // The old list is cleared and refilled in place, so widgetConfigs itself now holds the new
        // widgets.
        previousWidgetConfigs.clear()
        previousWidgetConfigs.addAll(newWidgetConfigs)

        displayedWidgetConfigs.clear()
        displayedWidgetConfigs.addAll(previousWidgetConfigs)
        widgetConfigsLiveData.value = previousWidgetConfigs.extractWidgetConfigs()

        // Missing communications or a missing site-wide message both publish null, which clears a
        // message left from an earlier build.
        val sws=interactor.communications?.let { data ->
            if (data.siteWideMessage != null) {
                HPSiteWideMessageView.HPSiteWideMessageInfo(
                    bgColor = data.siteWideMessage?.body?.bgColor,
                    borderColor = data.siteWideMessage?.cardBorderColor,
                    mediaUrl = data.siteWideMessage?.body?.mediaUrl,
                    text = data.siteWideMessage?.body?.primaryText,
                    primaryCTAText = data.siteWideMessage?.body?.primaryCTA?.text,
                    primaryCTATextColor = data.siteWideMessage?.body?.primaryCTA?.textColor,
                    primaryCTATextImageUrl = data.siteWideMessage?.body?.primaryCTA?.imageURL,
                    actionType = data.siteWideMessage?.body?.primaryCTA?.action?.actionType,
                    redirectionParams = JsonUtils.toJsonString(data.siteWideMessage?.body?.primaryCTA?.action?.trackingParams)
                )
            } else {
                null
            }
        }
        siteWideMessageEvent.value=sws

        // A null nudge is published as null, clearing the previous one.
        val nudge=interactor.nudge?.let {
                    HPNudgeView.HPNudgeInfo(bgColor = it.bgColor, leftIconURL = it.imageURL, titleText = it.title, tagText = it.nudgeTag?.text, tagTextColor = it.nudgeTag?.textColor, tagBgColor = it.nudgeTag?.bgColor, tagBorderColor = it.nudgeTag?.borderColor, rightIconURL = it.cta?.imageURL, subTitleText = it.subTitle)
                }
        nudgeEvent.value=nudge

        // The title falls back to "Your cart" when there is no cart or it has no title.
        val cartTitle = cart?.cartTitleText ?: "Your cart"
        cartTitleEvent.value=cartTitle

        // The stored and published cart count change only when pageSource equals the current
        // ordering mode. For example, if a load started in STANDARD but the mode is now EXPRESS,
        // the count stays as it was, while the empty state and checkout status still change.
        if (cart == null) {
            if (interactor.pageSource == OrderingStateAndCurlRecorder.orderingMode) {
                SignedInUserCache.signedInUserResponse?.cartProductsCount = 0
                cartCountEvent.value = 0
            }
            emptyCartEvent.value = true
            checkoutStatusEvent.value = null

        } else {
            // The status is built from widgetConfigs, which by now holds the new widgets.
            checkoutStatusEvent.value = interactor.buildCheckoutStatus(
                false,
                widgetConfigs,
                interactor.cartSummary
            )
            emptyCartEvent.value = false
            if (interactor.pageSource == OrderingStateAndCurlRecorder.orderingMode) {
                SignedInUserCache.signedInUserResponse?.cartProductsCount = cart.cartCount
                cartCountEvent.value = cart.cartCount
            }
        }

        // A success popup in the discount's cart page opens on every build that carries one.
        val action = discountData?.cartPage?.successPopUp
        if (action != null) {
            val params = JsonUtils.toJsonString(action)
            navigationEvent.value =
                RedirectionController.RedirectionRequest(
                    "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                    params,
                    arrayOf<Any>()
                )
        }

        // Analytics: Cart Shown
        val cartSource = interactor.pageTitle
        // The count is the stored value, which the step above may have just updated. Nothing is
        // logged without a page title or a count.
        val productCount = SignedInUserCache.signedInUserResponse?.cartProductsCount
        if (!cartSource.isNullOrBlank() && productCount != null) {
            trackEvent("hp_cart_shown", mapOf(
                "source" to cartSource,
                "product_count" to productCount
            ))
        }
        // A non-blank checkout message in the summary is logged as the error type.
        val cartError=cartSummary?.total?.checkoutMessage
        if(!cartError.isNullOrBlank()){
            trackEvent("hp_cart_error_message_shown", mapOf(
                "error_type" to cartError
            ))
        }
    }

    /**
     * Handles a popup's chosen action. DELETE_CART clears the cart in the background. CART
     * switches the mode and reloads. CHECKOUT_DELIVERY_DETAILS is handled in the background. Any
     * other type is sent to navigation. Each of the first three returns, so only unmatched types
     * reach the redirection at the end.
     */
    fun handlePopupCallbackEvents(action: CTAAction?) {

        if (action == null) return

        if (action.actionType == "DELETE_CART") {
            // Tracking is sent first. The loading event is raised before clearCart starts.
            JsonUtils.toJsonString(action.trackingParams)?.let { AnalyticsTracker.trackAction(it) }
            loadingEvent.value = true
            viewModelScope.launch(ioContext) {
                clearCart(this@HPCartV3VM)
            }
            return
        }

        if (action.actionType == "CART") {
            JsonUtils.toJsonString(action.trackingParams)?.let { AnalyticsTracker.trackAction(it) }
            // The reset is asked for only while the load's page source still equals the current
            // mode, and before AppMode below can change that mode.
            if (interactor.pageSource == OrderingStateAndCurlRecorder.orderingMode) {
                resetEvent.value = null
            }
            val actionMap = toObject<JsonObject>(JsonUtils.toJsonString(action.actionData))
            if (actionMap != null) {
                var appMode: String? = null
                // If AppMode is missing or cannot be read as a string, the error is caught and the
                // ordering mode stays unchanged. The cart reloads either way.
                try {
                    if (actionMap.has("AppMode")) {
                        appMode = actionMap.get("AppMode")?.asString
                    }
                } catch (_: Exception) {
                }
                if (appMode != null) {
                    OrderingStateAndCurlRecorder.orderingMode = appMode
                }
            }
            getCartItems()
            return
        }

        // Delivery details are handled in the background
        if (action.actionType == "CHECKOUT_DELIVERY_DETAILS") {
            viewModelScope.launch(ioContext) {
                handleDeliveryDetailsCallback(action, this@HPCartV3VM)
            }
            return
        }

        // Data and tracking params are serialized with Gson, and the redirection is given a
        // callback that does nothing.
        navigationEvent.value = RedirectionController.RedirectionRequest(
            action.actionType,
            GsonHolder.gson.toJson(action.actionData),
            arrayOf(),
            GsonHolder.gson.toJson(action.trackingParams),
            RedirectionController.ActionCallback(null) { _, _ -> }
        )

    }

    /**
     * [redirectToCtaAction] with [params] (such as the trial offers sheet's header, source and
     * result callback) handed to the opened screen as the redirection's argument.
     */
    fun handleCtaAction(action: CTAAction?, params: Map<String, Any?>? = null) {
        // A null action or action type does nothing. Non-null params are passed as a single
        // argument, and null params pass no arguments.
        if (action == null || action.actionType == null) return
        navigationEvent.value = RedirectionController.RedirectionRequest(
            action.actionType,
            JsonUtils.toJsonString(action.actionData),
            params?.let { arrayOf<Any?>(it) } ?: arrayOf<Any?>(),
            JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /**
     * Like handleCtaAction without params: a null action or type does nothing, and the redirection
     * carries no arguments.
     */
    fun redirectToCtaAction(action: CTAAction?) {
        if (action == null || action.actionType == null) return
        navigationEvent.value =
            RedirectionController.RedirectionRequest(
                action.actionType,
                JsonUtils.toJsonString(
                    action.actionData
                ),
                arrayOf<Any>(),
                JsonUtils.toJsonString(
                    action.trackingParams
                )
            )
    }

    /**
     * Continues the checkout from the interactor's last checkout output. With no data or no
     * payment options, it either opens the delivery slot change or shows the error. Cart issues
     * open the cart error screen. Otherwise it fetches the checkout popup and opens the next step.
     */
    fun proceedToCheckout() {
        val checkoutItemsOutput = interactor.checkoutItemsOutput

        // This is widgetConfigs itself, used to rebuild the checkout status.
        val previousWidgetConfigs = widgetConfigs

        if (checkoutItemsOutput.data == null || interactor.paymentOptions == null) {
            val errorCode = checkoutItemsOutput.error?.error?.errorCode
            // A slot error opens the slot change with source "api_error" and IsCancelable false.
            // Any other failure resets the checkout status and shows the checkout error.
            if (NetworkErrorMapper.classify(errorCode) is NetworkErrorMapper.ErrorType.SlotError) {
                val body = JsonObject().apply {
                    addProperty("Source", "api_error")
                    addProperty("IsCancelable", false)
                }
                val bundle = JsonUtils.toJsonString(body)
                navigationEvent.value = RedirectionController.RedirectionRequest(
                    "CHANGE_DELIVERY_SLOT",
                    bundle,
                    arrayOf()
                )
            } else {
                checkoutStatusEvent.value = interactor.buildCheckoutStatus(
                    false,
                    previousWidgetConfigs,
                    interactor.cartSummary
                )
                errorEvent.value = interactor.checkoutItemsOutput.error
            }
            return
        }

        // Issues in the checkout response open the same cart error screen as getCartItems, with
        // the same keys.
        val checkoutItems = checkoutItemsOutput.data as? CheckoutItemsPOJO
        if (checkoutItems?.response?.cart?.cartIssues != null) {

            val data = JsonUtils.toJsonString(
                JsonUtils.toJsonMap(
                    Pair("intent_error_products", checkoutItems.response?.cart?.cartIssues),
                    Pair("intent_product_source_key", "MODAL_CART"),
                    Pair("intent_alternate_rail_source_key", "ALTERNATE_RAIL_CART"),
                    Pair("isOpeningCartPageError", true)
                )
            )
            val params = arrayOf<Any>("cart")
            navigationEvent.value =
                RedirectionController.RedirectionRequest(
                    "CART_ERROR",
                    data,
                    params
                )

        } else {
            viewModelScope.launch(ioContext)
            {

                // If the response holds a popup, it takes priority over the checkout CTA.
                val popupResponse =
                    repository.getCheckoutDetails("CHECKOUT")
                // If the checkout details request fails, the error is shown and the step stops.
                if (!popupResponse.isSuccess) {
                    errorEvent.value = popupResponse.error
                    return@launch
                }
                val popupInfo: PopupActionHandler.PopupAction? =
                    (popupResponse.data as? PopupPOJO)?.response?.let { params ->
                        PopupActionHandler.createPopupAction(
                            params
                        )
                    }
                if (popupInfo != null)
                    popupEvent.value = popupInfo
                else {
                    val actionType = interactor.checkoutCta?.action?.actionType

                    // When the cart location CTA asks for a phone number, a location check or a
                    // new location, that step opens first, with the CTA's data and tracking
                    // params.
                    if (actionType == "ADD_PHONE_NUMBER" ||
                        actionType == "VERIFY_LOCATION" ||
                        actionType == "ADD_LOCATION"
                    ) {
                        navigationEvent.value =
                            RedirectionController.RedirectionRequest(
                                actionType,
                                JsonUtils.toJsonString(interactor.checkoutCta?.action?.actionData),
                                arrayOf(),
                                JsonUtils.toJsonString(interactor.checkoutCta?.action?.trackingParams),
                            )
                    } else {
                        // Otherwise delivery details opens. It gets the checkout response and
                        // payment options as one JSON string, plus the primary and secondary
                        // payment instruments as arguments after "cart".
                        val data = JsonUtils.toJsonMap(
                            Pair(
                                "intent_checkout_response",
                                (interactor.checkoutItemsOutput.data as? CheckoutItemsPOJO)?.response
                            ),
                            Pair("intent_hp_payment_options", interactor.paymentOptions),
                        )

                        val bundle =
                            JsonUtils.toJsonString(data)
                        val params: Array<Any?> = arrayOf(
                            "cart",
                            interactor.primaryPaymentInstrument,
                            interactor.secondaryPaymentInstrument
                        )
                        navigationEvent.value =
                            RedirectionController.RedirectionRequest(
                                "CHECKOUT_DELIVERY_DETAILS",
                                bundle,
                                params
                            )
                    }
                }
            }

            // This is set right after the request is launched, without waiting for the coroutine
            // above.
            checkoutStatusEvent.value =
                interactor.buildCheckoutStatus(
                    false,
                    previousWidgetConfigs,
                    interactor.cartSummary
                )
        }
    }

    override fun endPointSuccess(responseJson: JsonObject?, requestType: String) {

        // A STANDARD_TO_EXPRESS_MOVE response is read as a ResponseActionPOJO, and its action goes
        // through handlePopupCallbackEvents. A CART action, for example, switches the mode and
        // reloads. A missing action does nothing.
        if (requestType == "STANDARD_TO_EXPRESS_MOVE") {
            val responseActionPOJO =
                toObject<ResponseActionPOJO>(JsonUtils.toJsonString(responseJson))

            val action = responseActionPOJO?.response?.action
            handlePopupCallbackEvents(action)
            return
        }

        // Handle other endpoints with base behavior
        super.endPointSuccess(responseJson, requestType)
    }
}
