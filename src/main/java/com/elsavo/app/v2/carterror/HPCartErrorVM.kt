/*
 * Runs a modal for a cart product that could not be added at the requested quantity. The modal
 * shows that product with a quantity stepper, accept and remove buttons, and a rail of in-stock
 * alternatives. setData copies the suggestions and titles from the bundle into the interactor.
 * handleResume or loadCartErrorData then shows placeholders, fetches products and builds the
 * widgets into widgetConfigs, which reaches the screen through widgetConfigsLiveData. Taps come
 * back through handleAction, which sends them to navigation, tracking or cart-update coroutines.
 * handleAddToCartClick and updateCartError write a cart call's result or error back into the error
 * card, the button states and the cart count; setData must run first because handleResume
 * dereferences alternateSuggestions with !!.
 */
package com.elsavo.app.v2.carterror

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.getValue
import com.elsavo.app.hpuikit.utilities.jsonObjectOf
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.HPError
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.SignedInUserCache.getSignedInUser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import kotlinx.coroutines.delay

/**
 * The repository and interactor are built in init on viewModelScope, so their work is cancelled
 * when this view model is cleared.
 */
class HPCartErrorVM(app: Application) : BaseHPVM<BaseHPRepository, HPCartErrorInteractor>(app) {

    /**
     * Backing list for the screen's widgets. Changes made in this class are followed by publishing
     * extractWidgetConfigs of it on widgetConfigsLiveData, which is how the screen receives them.
     */
    val widgetConfigs = arrayListOf<HPWidgetConfig>()
    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPCartErrorInteractor(viewModelScope)
    }

    private fun trackProductTap(productId: Int) {
        trackEvent(
            "hp_product_tap",
            mapOf(
                "product_id" to productId,
                "source" to "product_error_modal"
            )
        )
    }

    /**
     * Title and subtitle from the first alternate suggestion. It is null when there are no
     * suggestions.
     */
    val headerLiveData = SingleLiveEvent<HPCartErrorInteractor.HeaderPOJO>()

    /**
     * One-shot events for the accept and remove buttons. They can carry null, which handleResume
     * posts to clear them.
     */
    val acceptItemEvent = SingleLiveEvent<HPCartAcceptItemView.CartAcceptStatus>()
    val removeItemEvent = SingleLiveEvent<HPCartRemoveItemView.Status>()

    /** Item widgets to show in place of the list's own (the screen's adapter takes them as they come). */
    val itemsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()

    /** A message for the screen, shown as a toast. */
    val messageLiveData = SingleLiveEvent<String>()

    /** True when the error modal is to close (nothing left to resolve). */
    val dismissLiveData = SingleLiveEvent<Boolean>()

    /** The alternate product the server suggests after a failed cart update. */
    val alternateProductLiveData = SingleLiveEvent<ProductV2?>()

    /** A product whose cart state changed here, for the screens that list it. */
    val productLiveData = MutableLiveData<ProductV2?>()

    /** The cart's product count after an update made here. */
    val cartCountLiveData = MutableLiveData<Int?>()

    /** The product an accept or remove changed ([productLiveData]). */
    val updatedProductLiveData: MutableLiveData<ProductV2?>
        get() = productLiveData

    /** True once no error is left to resolve ([dismissLiveData]: the modal closes). */
    val cartErrorsResolvedLiveData: SingleLiveEvent<Boolean>
        get() = dismissLiveData

    /** Puts [product] (its new cart state) on the error card and the rail cards that show it. */
    fun updateProduct(product: ProductV2) = UpdateProductCoroutine(this, product).execute()

    /**
     * Last button states built by handleResume. They are kept apart from the events so they can be
     * posted again after a cart request has disabled the buttons. Null means the button has no
     * state to restore.
     */
    var acceptItemState: HPCartAcceptItemView.CartAcceptStatus? = null
    var removeItemState: HPCartRemoveItemView.Status? = null

    /**
     * A single observer instance, handed to any horizontal-products widget that asks for it
     * through ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE.
     */
    val horizontalProductObserver = HorizontalProductObserver()

    /**
     * Routes widget callbacks by action string. Unknown actions are ignored.
     */
    override fun handleAction(data: Any?, action: String) {
        when (action) {
            "action_close" -> {
                dismissModal()
            }
            "ACTION_ERROR_MODAL_ITEM_CLICK" -> {
                val config = data as? HPCartItemErrorWidgetConfig ?: return
                // Only an explicit false blocks navigation, so a null flag still opens the product
                // page.
                if (config.isEnabledForOpenPdpPage == false) return

                val productId = config.product?.id
                val source = interactor.errorTitle
                // ProductId and Source go into a JSON string for the product-details redirect.
                // Here the source is the error title; the rail click below uses the card's own
                // source instead.
                val params = toJsonString(jsonObjectOf(
                    "ProductId" to productId,
                    "Source" to source
                ))
                navigationLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "PRODUCT_DETAILS",
                    actionData = params,
                    args = arrayOf<Any?>("product_error_modal", config.product?.name)
                )
                // When the product has no id, the tap is tracked with -1.
                trackProductTap(config.product?.id ?: -1)
            }
            "action_view_similar_product_click" -> {
                val config = data as? HPCartItemErrorWidgetConfig

                // The secondary CTA opens whenever it has an action. The primary CTA also opens
                // when its type is VIEW_SIMILAR, so a card can open both.
                config?.product?.secondaryCta?.action?.let {
                    openSimilarProducts(it)
                }

                val primaryActionType = config?.product?.primaryCta?.action?.actionType
                if (primaryActionType == "VIEW_SIMILAR" && config != null) {
                    config.product?.primaryCta?.action?.let {
                        openSimilarProducts(it)
                    }
                }
            }
            "action_add_item_to_cart" -> {
                // This is a hard cast, so data of any other type throws here.
                addItemToCart(data as HPCartItemErrorWidgetConfig)
            }
            "action_cart_error_track_add_to_cart" -> {
                // Maps stepper events to analytics names. Null or unknown events send nothing.
                val eventName = when (data as? HPStepperView.CounterEvent) {
                    is HPStepperView.CounterEvent.Incremented -> "hp_product_card_add_tap"
                    is HPStepperView.CounterEvent.Decremented -> "hp_product_card_minus_tap"
                    is HPStepperView.CounterEvent.Unchanged -> "hp_product_card_text_input"
                    else -> null
                }
                if (eventName != null) {
                    trackEvent(eventName, hashMapOf("source" to (interactor.errorTitle ?: "")))
                }
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (data as? ((HorizontalProductObserver) -> Unit))?.invoke(horizontalProductObserver)
            }
            "ACTION_HORIZONTAL_CLICK" -> {
                val config = data as? HPHorizontalProductWidgetConfig ?: return
                val productId = config.product?.id
                val source = config.source
                val params = toJsonString(jsonObjectOf(
                    "ProductId" to productId,
                    "Source" to source
                ))
                navigationLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "PRODUCT_DETAILS",
                    actionData = params,
                    args = arrayOf<Any?>("product_error_modal", config.product?.name)
                )
                trackProductTap(config.product?.id ?: -1)
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // The whole widget list is passed along so the coroutine can find the rail card to
                // update.
                addHorizontalItemToCart(data as? HPHorizontalProductWidgetConfig, widgetConfigs)
            }
            "ACTION_OUT_OF_STOCK_NOTIFY_CLICK_V2" -> {
                handleOutOfStockNotifyMe(data as? HPCartItemErrorWidgetConfig)
            }
        }
    }

    private fun handleOutOfStockNotifyMe(config: HPCartItemErrorWidgetConfig?) {
        // Runs the notify-me handling on launchContext, tied to the view model's lifetime.
        viewModelScope.launch(launchContext) {
            OutOfStockNotifyMeHandler(config, this@HPCartErrorVM).run()
        }
    }

    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        try {
            // The arguments come as one JSON string under KEY_ACTION_DATA. Every field is read
            // from that string, and a missing bundle leaves every field null.
            val actionsDataString = bundle?.getString("KEY_ACTION_DATA")
            val data = actionsDataString?.toObject<JsonObject>()

            // Each suggestion is stored through AlternateProductSuggestion.copyOf.
            interactor.alternateSuggestions = data
                ?.getValue<List<AlternateProductSuggestion>>("intent_error_products")
                ?.map { AlternateProductSuggestion.copyOf(it) }
                ?.toMutableList()

            interactor.errorTitle = data?.getValue<String>("intent_product_source_key")

            interactor.errorSubtitle = data?.getValue<String>("intent_alternate_rail_source_key")

            interactor.isEmptyState = data?.getValue<Boolean>("isOpeningCartPageError")
        } catch (e: Exception) {
            // If parsing throws, the modal closes under the same rule as dismissModal.
            val isEmptyState = interactor.isEmptyState != true
            dismissLiveData.value = isEmptyState
        }
    }

    // One running cart update per product id; a newer tap cancels the previous one.
    val pendingJobs = mutableMapOf<Int, Job?>()

    fun addHorizontalItemToCart(horizontalListData: HPHorizontalProductWidgetConfig?, listData: List<HPWidgetConfig>) {
        // Typing in the input box triggers no cart call and no tracking here.
        if (horizontalListData?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
            return
        }
        val product = horizontalListData?.product ?: return
        val productId = product.id ?: return
        // A newer tap on the same product cancels that product's running update. Taps on other
        // products keep running.
        pendingJobs[productId]?.cancel()
        pendingJobs[productId] = viewModelScope.launch(launchContext) {
            AddHorizontalItemCoroutine(
                listData = listData,
                listItem = horizontalListData,
                product = product,
                scope = this,
            ).run()
        }
        // Tracking runs right after launch, not after the cart result. INCREMENT_CLICK and
        // IDEAL_STATE_CLICK share the add-tap name.
        val eventName = when (horizontalListData.addToCartAction) {
            is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "hp_product_card_add_tap"
            is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
            is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "hp_product_card_add_tap"
            else -> null
        }
        if (eventName != null) {
            // Rail taps are tracked with errorSubtitle as the source, while error-card stepper
            // taps use errorTitle.
            val source = interactor.errorSubtitle ?: ""
            trackEvent(eventName, hashMapOf("source" to source))
        }
    }

    /**
     * Turns a failed cart update into a new stepper state for the error card. The alternate
     * product's available quantity limits what can be accepted, and onQuantityUpdated is asked to
     * retry at that limit.
     */
    suspend fun updateCartError(
        err: HPError?,
        cartAcceptQty: Int,
        p: ProductV2,
        productDesiredStock: Int?,
        onQuantityUpdated: (suspend (Int?) -> Unit)?,
    ) {
        val data = BaseHPInteractor.parseCartUpdateError(err?.error?.data)
        val altProd = data?.alternateProductSuggestion
        // Worked examples: with 3 available and 5 desired, min is 3 and max is 3. With
        // availability unknown, min is 0 and max is 999. A null productDesiredStock throws.
        val min = min(altProd?.product?.availableQty ?: 0, productDesiredStock!!)
        val max = altProd?.product?.availableQty ?: 999

        // With min 3 and max 3 the state is Active(3, 3, 1). Unknown availability (0, 999) gives
        // Ready. Zero available (0, 0) gives Disabled(0).
        val state = when {
            min > 0 -> HPStepperView.State2.Active(min, max, 1)
            max > 0 -> HPStepperView.State2.Ready
            else -> HPStepperView.State2.Disabled(min)
        }

        // p.id must be non-null, or this throws.
        HPCartErrorInteractor.updateErrorConfig(p.id!!, altProd?.product, state, null, widgetConfigs)
        widgetConfigsLiveData.value = extractWidgetConfigs(widgetConfigs)

        // Posts the saved button states again, since a caller may have disabled the buttons before
        // the request.
        if (removeItemState != null) {
            removeItemEvent.value = removeItemState
        }
        if (acceptItemState != null) {
            acceptItemEvent.value = acceptItemState
        }
        alternateProductLiveData.value = altProd?.product

        // The retry fires only when the desired quantity exceeds the available quantity. With 5
        // desired and 3 available, a cart quantity of 1 invokes onQuantityUpdated(3). A cart
        // quantity of exactly 3 does not.
        if (altProd?.product?.availableQty != null &&
            productDesiredStock > altProd.product!!.availableQty!!
        ) {
            if (cartAcceptQty != altProd.product!!.availableQty!! && onQuantityUpdated != null) {
                onQuantityUpdated.invoke(altProd.product!!.availableQty!!)
            }
        }
    }

    /**
     * Posts false when the modal was opened from the cart page error (isEmptyState true). It posts
     * true when that flag is false or null.
     */
    fun dismissModal() {
        val isEmptyState = interactor.isEmptyState != true
        dismissLiveData.value = isEmptyState
    }

    fun addItemToCart(argConfig: HPCartItemErrorWidgetConfig) {
        val productId = argConfig.product?.id ?: return
        pendingJobs[productId]?.cancel()
        pendingJobs[productId] = viewModelScope.launch(launchContext) {
            AddToCartClickHandler(argConfig, this@HPCartErrorVM).run()
        }
    }

    /** Loads the screen's products again ([handleResume]): the first load and a retry. */
    fun loadCartErrorData() = handleResume()

    /**
     * Resets the screen and rebuilds it. Only the first alternate suggestion is turned into
     * widgets.
     */
    fun handleResume() {
        widgetConfigs.clear()
        // Two shimmer placeholders are shown until the coroutine below replaces the whole list.
        widgetConfigs.addAll(listOf<HPWidgetConfig>(
            HPShimmerWidgetConfig().apply { isPlaceholder = true },
            HPShimmerWidgetConfig().apply { isPlaceholder = true }
        ))
        widgetConfigsLiveData.value = extractWidgetConfigs(widgetConfigs)
        // Clears the previous fetch and button states, so a retry never shows stale products or
        // buttons while loading.
        interactor.unavailableProducts = null
        acceptItemState = null
        acceptItemEvent.value = null
        removeItemState = null
        removeItemEvent.value = null
        viewModelScope.launch(launchContext) {
            // Only the first suggestion's productId is fetched. A null or blank id skips the
            // network call and leaves unavailableProducts null.
            val productId = if (!interactor.alternateSuggestions.isNullOrEmpty()) {
                interactor.alternateSuggestions?.get(0)?.productId
            } else {
                null
            }
            if (!productId.isNullOrBlank()) {
                val responseFetchProduct = repository.getProducts(productIds = productId)
                interactor.unavailableProducts = responseFetchProduct.data?.data?.products
            }

            val cartErrorInteractor = interactor
            val header = if ((cartErrorInteractor.alternateSuggestions?.size ?: 0) > 0) {
                HPCartErrorInteractor.HeaderPOJO(
                    cartErrorInteractor.alternateSuggestions?.get(0)?.title,
                    cartErrorInteractor.alternateSuggestions?.get(0)?.subtitle
                )
            } else {
                null
            }
            headerLiveData.value = header

            // Throws if setData produced no suggestion list. An empty list passes and leads to the
            // else branch below.
            val suggestions = interactor.alternateSuggestions!!
            val similarProducts = interactor.unavailableProducts
            val widgets = ArrayList<HPWidgetConfig>()
            var acceptStatus: HPCartAcceptItemView.CartAcceptStatus? = null
            val removeStatus: HPCartRemoveItemView.Status?
            val iterator = suggestions.iterator()
            // An if, not a loop: only the first suggestion is used. With no suggestion the widget
            // list stays empty and both button states are null, so both buttons end up hidden or
            // reset.
            if (iterator.hasNext()) {
                val suggestion = iterator.next()
                val product = suggestion.product!!
                val availableQuantity = product.availableQty ?: 0
                val cartQuantity = product.quantity?.cartQuantity ?: 0
                val minOrderQuantity = product.quantity?.minOrderQuantity ?: 1

                val stepperState: HPStepperView.State2
                // Example: 4 available, minimum order 2 and 1 in the cart gives Active(1, 4, 0)
                // and enables accept. With 1 available and minimum 2, the stepper is Disabled(0),
                // accept is null and remove stays enabled.
                if (availableQuantity != 0 && availableQuantity >= minOrderQuantity) {
                    stepperState = HPStepperView.State2.Active(cartQuantity, availableQuantity, 0)
                    acceptStatus = HPCartAcceptItemView.CartAcceptStatus.Enabled
                    removeStatus = HPCartRemoveItemView.Status.Enabled
                } else {
                    stepperState = HPStepperView.State2.Disabled(0)
                    removeStatus = HPCartRemoveItemView.Status.Enabled
                    acceptStatus = null
                }
                // An unknown availability caps the stepper at 999. The selection starts from 0.
                product.maxQuantity = product.availableQty ?: 999
                product.selectedQuantity = 0

                // This is the same first suggestion, so the card's clickability matches the header
                // and product.
                val isClickable = suggestions.getOrNull(0)?.isClickable
                val errorConfig = HPCartItemErrorWidgetConfig(cartProduct = product, isEnabledForOpenPdpPage = isClickable)
                errorConfig.stepperState = stepperState
                errorConfig.actionListener = this@HPCartErrorVM
                // The error card is always first, at position 0.
                errorConfig.position = widgets.size
                errorConfig.errorInfo = null
                widgets.add(errorConfig)

                // The rail shows only in-stock fetched products. Cart quantities, offers and
                // labels are applied to that filtered list before the cards are built.
                val inStockProducts = similarProducts?.filter { it.inStock == true }
                if (inStockProducts != null) {
                    cartErrorInteractor.applyCartQuantities(inStockProducts)
                }
                if (inStockProducts != null) {
                    cartErrorInteractor.applyProductOffers(inStockProducts)
                }
                if (inStockProducts != null) {
                    cartErrorInteractor.applyProductLabels(inStockProducts)
                }

                val horizontalConfigs = inStockProducts?.mapIndexed { index, similarProduct ->
                    similarProduct.maxQuantity = similarProduct.availableQty ?: 999
                    similarProduct.selectedQuantity = 0
                    val outletId = getSignedInUser()?.outletDetails?.outletId
                    val railSource = cartErrorInteractor.errorSubtitle
                    val activity: Context = getApplication<Application>()
                    // Each card in the rail is 43% of the screen width.
                    val cardWidth = (activity.resources.displayMetrics.widthPixels * 0.43f).toInt()
                    HPHorizontalProductWidgetConfig(
                        product = similarProduct,
                        outletId = outletId,
                        sectionPosition = 1,
                        itemPosition = index + 1,
                        cardWidth = cardWidth,
                        source = railSource,
                        cardVariant = cartErrorInteractor.cardVariant,
                        showDiscount = cartErrorInteractor.showDiscount,
                        showUnitPrice = cartErrorInteractor.showUnitPrice
                    ).apply {
                        actionListener = this@HPCartErrorVM
                        position = index
                        this.stepperState = HPHorizontalProductWidgetConfig.buildStepperState(false, this)
                    }
                }?.toMutableList()

                // The rail is added only when at least one in-stock product is left.
                if (!horizontalConfigs.isNullOrEmpty()) {
                    val railConfig = HPHorizontalProductsWidgetConfig(
                        suggestion.railTitle, null, null, null, horizontalConfigs
                    )
                    railConfig.actionListener = this@HPCartErrorVM
                    widgets.add(railConfig)
                }
            } else {
                removeStatus = null
            }

            // The finished list replaces the placeholders in one publish. The button states are
            // saved and posted, so later requests can restore them.
            val result = HPCartErrorInteractor.RawConfigPOJO(widgets, acceptStatus, removeStatus)
            widgetConfigs.clear()
            widgetConfigs.addAll(result.widgets)
            widgetConfigsLiveData.value = extractWidgetConfigs(widgetConfigs)
            acceptItemState = result.acceptStatus
            acceptItemEvent.value = acceptItemState
            removeItemState = result.removeStatus
            removeItemEvent.value = removeItemState
        }
    }

    /**
     * Opens the similar-products popup only for SEARCH_QUERY or VIEW_SIMILAR with a non-empty
     * SearchQuery. Any other type, or a missing query, does nothing.
     */
    fun openSimilarProducts(argAction: CTAAction) {
        val actionType = argAction.actionType
        val actionDataObj = argAction.actionData
        val rid = argAction.metaData

        if (actionType == "SEARCH_QUERY") {
            val query = actionDataObj?.asJsonObject?.get("SearchQuery")?.asString
            if (!query.isNullOrEmpty()) {
                // The CTA's metaData, serialized to JSON, travels as the tracking parameters.
                val recordId = toJsonString(rid)
                val params = arrayOf<Any?>(
                    "product_error_modal",
                    HPSimilarProductsFragment.HPSimilarProductData(
                        query,
                        "Similar items for you",
                        "SIMILAR_PRODUCTS",
                        "similar_products"
                    )
                )
                navigationLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "SIMILAR_PRODUCT_POPUP",
                    args = params,
                    trackingParams = recordId
                )
            }
        } else if (actionType == "VIEW_SIMILAR") {
            val query = actionDataObj?.asJsonObject?.get("SearchQuery")?.asString
            if (!query.isNullOrEmpty()) {
                val recordId = toJsonString(rid)
                // VIEW_SIMILAR also passes the whole action data as a JSON string, which the
                // SEARCH_QUERY branch leaves out.
                val params = arrayOf<Any?>(
                    "product_error_modal",
                    HPSimilarProductsFragment.HPSimilarProductData(
                        query,
                        "Similar items for you",
                        "SIMILAR_PRODUCTS",
                        "similar_products",
                        actionDataObj?.let { toJsonString(it) }
                    )
                )
                navigationLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "SIMILAR_PRODUCT_POPUP",
                    args = params,
                    trackingParams = recordId
                )
            }
        }
    }

    /**
     * One job shared across all products, unlike pendingJobs, so a click on any card cancels the
     * previous click's request.
     */
    private var addToCartClickJob: Job? = null

    /**
     * Sends the error card's entered quantity to the cart. A quantity below 1 deletes the item;
     * otherwise it is added. The result updates the card, buttons and cart count, or falls back to
     * updateCartError for a suggested quantity.
     */
    internal fun handleAddToCartClick(config: HPCartItemErrorWidgetConfig){
        addToCartClickJob?.cancel()
        // Launched without launchContext, unlike the other cart coroutines here.
        addToCartClickJob = viewModelScope.launch {

            val product = config.product
            // The id, cart params and tracking data come from the error card stored in
            // widgetConfigs, not from the clicked config. The clicked config supplies only the
            // quantities and input type.
            val product_backup = interactor.findErrorConfig(widgetConfigs)?.product
            if(product_backup == null || product==null ) return@launch
            // skip when the stored status for this product is already the clicked one
            val currentStatus = interactor.getAddingToCartStatus(product_backup.id!!, widgetConfigs)!!
            if(config.addingToCartStatus == currentStatus) return@launch
            val cartQty = product.quantity?.cartQty ?: 0
            // Throws if the product has no entered quantity.
            val enteredQty = product.enteredQty!!
            // Both buttons are disabled before the network call so the user can't fire another
            // action mid-request; the states saved beforehand are reposted once the request ends.
            removeItemState?.let { removeItemEvent.postValue(HPCartRemoveItemView.Status.Disabled) }
            acceptItemState?.let { acceptItemEvent.postValue(HPCartAcceptItemView.CartAcceptStatus.Disabled) }
            // Cancelling addToCartClickJob interrupts this delay, so only the last of several
            // clicks within 750 ms reaches the network.
            delay(750)
            val response = if (enteredQty < 1) {
                repository.deleteFromCartV2(
                    product_backup.id,
                    interactor.errorTitle,
                    inputType = config.inputType,
                    cartParams = product_backup.cartParams
                )
            }
            else {

                repository.addToCartV2(enteredQty,
                    product_backup.id,
                    interactor.errorTitle,
                    inputType = config.inputType,
                    trackingData = product_backup.trackingData,
                    cartParams = product_backup.cartParams)
            }
            if (response.data?.response != null) {
                val resp = response.data!!.response!!
                val productx = resp.product
                productx?.let {
                    // The response product takes the stored card's availability, or 999 when
                    // unknown, so the stepper keeps the known limit.
                    it.availableQty = product_backup.availableQty ?: 999
                }

                // This is non-null whenever the response has a product, because the line above has
                // just set it.
                val maxqty = productx?.availableQty!!
                // Entered 3 with 10 available gives Active(3, 10, 0). Entered 0 with 10 available
                // gives Ready. Entered 0 with 0 available gives Disabled(0).
                val quantity = if (enteredQty > 0) {
                    HPStepperView.State2.Active(enteredQty, maxqty, 0)
                } else if (maxqty > 0) HPStepperView.State2.Ready
                else HPStepperView.State2.Disabled(enteredQty)

                interactor.updateErrorConfig(product_backup.id, productx, quantity, config.errorSubtitle, widgetConfigs)
                // postValue is used because this job does not run on launchContext.
                widgetConfigsLiveData.postValue(widgetConfigs.extractWidgetConfigs())

                removeItemState?.let { removeItemEvent.postValue(it) }
                acceptItemState?.let { acceptItemEvent.postValue(it) }
                // The old cached count is read for analytics before the new count overwrites it,
                // so these two steps must stay in this order.
                resp.cartCount?.let {
                    val cartCount = it.toInt()
                    BaseHPVM.updateCartPidsInAnalytics(
                        SignedInUserCache.signedInUserResponse?.cartProductsCount,
                        cartCount
                    )
                    SignedInUserCache.signedInUserResponse?.cartProductsCount = cartCount
                    cartCountLiveData.postValue(cartCount)
                }

                productLiveData.postValue(productx)
            } else {
                // The old error subtitle is cleared before a failure's new state is applied.
                config.errorSubtitle = null
                // Decides the branch from errorData. updateCartError then reads the suggestion
                // again itself, from the error's data.
                val cartErrorData = interactor.parseErrorData(response.error?.error?.errorData)
                if (cartErrorData?.alternateProductSuggestion != null) {
                    // The trailing lambda is the retry. It waits 100 ms, sets quantityCount to the
                    // available quantity, and adds again through addItemToCart. For example, 5
                    // entered with 3 available retries with 3.
                    updateCartError(
                        response.error,
                        cartQty,
                        product_backup,
                        enteredQty
                    ) {
                        delay(100)
                        config.product?.quantityCount = it
                        addItemToCart(config)
                    }
                } else {
                    // Without a suggestion, the error is shown, the clicked product is posted
                    // again and the saved button states are restored.
                    errorLiveData.postValue(response.error)
                    productLiveData.postValue(config.product)
                    removeItemState?.let { removeItemEvent.postValue(it) }
                    acceptItemState?.let { acceptItemEvent.postValue(it) }
                }
            }
        }
    }

}
