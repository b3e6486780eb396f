package com.elsavo.app.v2.productdetails

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.network.GsonHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductSeeAllWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPProductDetailsVM(val app: Application) :
    BaseHPVM<BaseHPRepository, HPProductDetailsInteractor>(app) {

    val pendingItems = ArrayList<Any>()
    val cartItems = ArrayList<Any>()
    val productMedia = MutableLiveData<List<ProductMedia>>()
    val mediaPosition = MutableLiveData<Int>()

    /** [mediaPosition] under the name a tapped small image publishes its position by. */
    val revealChild: MutableLiveData<Int>
        get() = mediaPosition

    val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()
    val selectedIndex = MutableLiveData<Int>()

    val productInfoEvent = SingleLiveEvent<HPProductDetailsInteractor.ProductInfo>()
    val descriptionInfoEvent = SingleLiveEvent<HPProductDetailsInteractor.ProductDescriptionInfo>()
    val ingredientListEvent = SingleLiveEvent<IngredientListMeta>()
    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val cartCountEvent = SingleLiveEvent<Int>()
    val flagEvent = SingleLiveEvent<Boolean>()
    val appModeEvent = SingleLiveEvent<AppModeInfo>()

    /** True once the product page is done with: the screen hosting it closes. */
    val stateData = SingleLiveEvent<Boolean>()

    /**
     * The page's "notify me" on its out-of-stock product: asks to be told when it is back in stock;
     * once asked, the page shows the product as scheduled, and a failure shows its error.
     */
    fun handleOutOfStockNotifyMe() {
        val info = interactor.productInfo ?: return
        val productId = info.product?.id ?: return
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val response = repository.notifyMe(productId, "product_details")
            loadingLiveData.value = false
            val error = response.error
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            info.product?.isInStockNotifScheduled = true
            productInfoEvent.value = info
        }
    }

    var actionJob: Job? = null
    val horizontalObserver = HorizontalProductObserver()

    /** [horizontalObserver] under the name the rails' add-to-cart step publishes its rails by. */
    val horizontalProductsUpdates: HorizontalProductObserver
        get() = horizontalObserver

    /** [cartCountEvent] under the name the rails' add-to-cart step posts the cart count by. */
    val cartCountLiveData: SingleLiveEvent<Int>
        get() = cartCountEvent

    /** [redirectionEvent] under the name the rails' add-to-cart step posts its redirection by. */
    val redirectLiveData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    /** The cart discount's home, catalog and cart page offers, as the last cart update answered them. */
    val discountLiveData = MutableLiveData<CartDiscountPage?>()
    val discountPageLiveData = MutableLiveData<CartDiscountPage?>()
    val discountDetailLiveData = MutableLiveData<CartDiscountPage?>()

    /** A product the cart answered with: it replaces the shown product and its cards ([updateProduct]). */
    val cartLiveData = MutableLiveData<ProductV2?>()
    private val cartProductObserver = androidx.lifecycle.Observer<ProductV2?> { it?.let(::updateProduct) }

    init {
        repository = BaseHPRepository()
        interactor = HPProductDetailsInteractor()
        cartLiveData.observeForever(cartProductObserver)
    }

    override fun onCleared() {
        cartLiveData.removeObserver(cartProductObserver)
        super.onCleared()
    }

    // Running add-to-cart jobs, keyed by product id
    val cartJobs = LinkedHashMap<Int, Job>()

    companion object {
        @JvmStatic
        fun trackCartAction(action: HPAddToCartViewV2.Action?) {
            // Increment and idle-state taps share one event name, and actions with no event return
            // without tracking.
            val event = when (action) {
                is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "hp_product_card_add_tap"
                is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
                is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "hp_product_card_add_tap"
                else -> null
            } ?: return
            BaseHPVM.trackEvent(event, hashMapOf("source" to "product_details"))
        }
    }

    override fun endPointSuccess(obj: JsonObject?, apiType: String) {
        // ORDER_SCHEDULING actions go through handleCtaAction; every other api type runs its
        // action through executeAction.
        when (apiType) {
            "ORDER_SCHEDULING" -> {
                // A body that cannot be parsed is logged and dropped, so no action runs and no
                // error is raised.
                val resp = JsonUtils.toJsonString(obj)?.let { s ->
                    try {
                        GsonHolder.gson.fromJson(s, ResponseActionPOJO::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                resp?.response?.action?.let { handleCtaAction(it) }
            }

            else -> {
                val response = JsonUtils.toJsonString(obj)?.let { s ->
                    try {
                        GsonHolder.gson.fromJson(s, ResponseActionPOJO::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                response?.response?.action?.let { handleCtaAction(it) }
            }
        }
    }

    override fun setData(data: Bundle?) {
        super.setData(data)
        try {
            val actionDataJson = data?.getString("KEY_ACTION_DATA")
            val actionObj = actionDataJson?.let {
                try {
                    GsonHolder.gson.fromJson(it, JsonObject::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // Reads a string member, or null when it is missing or not a primitive
            fun JsonObject?.readValue(key: String): String? {
                // asString throws for objects and arrays, so those are read as null too.
                return try {
                    if (this != null && this.has(key)) this.get(key)?.asString else null
                } catch (e: Exception) {
                    null
                }
            }

            // ProductId arrives as a string member and is parsed again to a boxed Int; a value
            // that does not parse leaves productId null instead of failing the whole bundle.
            interactor.productId = actionObj.readValue("ProductId")?.let { e ->
                try {
                    GsonHolder.gson.fromJson(e, Int::class.javaObjectType)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            }
            interactor.sellerId = actionObj.readValue("Source")
            // Keys and fields do not match by name: Source goes to sellerId, ReferenceId to
            // cartSource and ReferenceType to referenceType.
            interactor.cartSource = actionObj.readValue("ReferenceId")
            interactor.referenceType = actionObj.readValue("ReferenceType")
        } catch (e: Exception) {
            // Any other failure while reading the bundle posts a null error event; fields already
            // assigned before the failure keep their values.
            errorEvent.value = null
        }
    }

    fun triggerAction(action: HPAddToCartViewV2.Action, text: String?) {
        // Typing in the quantity box sends nothing; only discrete actions start a job.
        if (action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        actionJob?.cancel()
        // Cancelling before relaunching means only the latest quantity change reaches the
        // interactor; rapid taps on the stepper collapse into one request.
        actionJob = viewModelScope.launch(dispatcher) {
            interactor.triggerAction(action, text)
        }
    }

    override fun handleAction(action: Any?, type: String) {
        when (type) {

            "ACTION_PRODUCT_IMAGE_CLICK" -> {
                val config = action as? HPProductImageWidgetConfig
                viewModelScope.launch(dispatcher) {
                    // With no image config the position is posted as -1; postValue is used because
                    // this runs on the launched dispatcher.
                    mediaPosition.postValue(if (config == null) -1 else interactor.getImagePosition(config))
                }
            }

            "ACTION_HORIZONTAL_CLICK" -> {
                val config = action as? HPHorizontalProductWidgetConfig ?: return
                val actionJson = JsonUtils.toJsonString(
                    JsonUtils.createJsonObject(
                        "ProductId" to config.product?.id,
                        "Source" to config.source
                    )
                )
                val data =
                    RedirectionController.RedirectionRequest(
                        "PRODUCT_DETAILS",
                        actionJson,
                        arrayOf<Any?>("product_details", config.product?.customiseCTA)
                    )
                redirectionEvent.value = data
                trackEvent(
                    "hp_product_tap",
                    mapOf("product_id" to (config.product?.id ?: -1), "source" to "product_details")
                )
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                val config = action as? HPHorizontalProductWidgetConfig
                // The same cartItems list is passed to every job, so concurrent jobs for different
                // products share it.
                val li = cartItems

                // Input-box edits are skipped here as in triggerAction, and a missing config,
                // product or product id ends the call before any job is started or event tracked.
                if (config?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT || config == null) return
                val product = config.product ?: return
                val i = product.id ?: return
                // Only one add-to-cart job per product id runs at a time: a newer tap cancels the
                // earlier job for that id, while jobs for other products keep running.
                cartJobs[i]?.cancel()
                cartJobs[i] = viewModelScope.launch(dispatcher) {
                    interactor.addItemToCart(li, config, product)
                }
                trackCartAction(config.addToCartAction)
            }

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                (action as? HPHorizontalProductsWidgetConfig)?.cta?.action?.let { action ->
                    handleCtaAction(action)
                }
                trackEvent("hp_home_rail_see_all_tap", mapOf("source" to "product_details"))
            }

            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> {
                (action as? HPHorizontalProductSeeAllWidgetConfig)?.cta?.action?.let { action ->
                    handleCtaAction(action)
                }
                trackEvent("hp_home_rail_see_all_tap", mapOf("source" to "product_details"))
            }

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (action as? ((HorizontalProductObserver) -> Unit))?.invoke(horizontalObserver)
            }
        }
    }

    /** The ingredient list's CTA of the product shown: its action is carried out. */
    fun onProductIngredientListCTAClick() {
        val action = interactor.productInfo?.product?.ingredientListMeta?.cta?.action ?: return
        handleCtaAction(action)
    }

    /**
     * Calls the endpoint a CTA of the page carries (the order scheduling CTA) with its body;
     * [source] names the request to endPointSuccess, which runs the action the response returns.
     * A failure is shown as an error.
     */
    fun submitEndpoint(data: EndPointData?, source: String) {
        val endpoint = data?.endpoint ?: return
        viewModelScope.launch(dispatcher) {
            val body = data.body ?: Any()
            val result = when (data.method?.uppercase()) {
                "GET" -> repository.rawGet(endpoint)
                "PUT" -> repository.rawPut(endpoint, body = body)
                "DELETE" -> repository.rawDelete(endpoint)
                else -> repository.rawPost(endpoint, body = body)
            }
            val error = result.second
            if (error != null) {
                onApiError(error, source)
                errorEvent.value = error
            } else {
                endPointSuccess(
                    result.first?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() },
                    source
                )
            }
        }
    }

    fun handleCtaAction(action: CTAAction) {

        // An action without a type is ignored.
        val type = action.actionType ?: return
        val actionData = action.actionData
        val trackingData = action.trackingParams

        when (type) {
            "SEARCH_QUERY" -> {
                // asJsonObject throws if actionData is a non-object JSON element.
                val query = actionData?.asJsonObject?.get("SearchQuery")?.asString
                // SEARCH_QUERY and VIEW_SIMILAR both open the similar-products popup, and only
                // when SearchQuery is a non-empty string; otherwise nothing is emitted.
                if (!query.isNullOrEmpty()) {
                    val pojo = HPSimilarProductsFragment.HPSimilarProductData(
                        query,
                        "Similar items for you",
                        "SIMILAR_PRODUCTS",
                        "similar_products"
                    )
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        actionType = "SIMILAR_PRODUCT_POPUP",
                        args = arrayOf<Any?>("product_details", pojo),
                        trackingParams = JsonUtils.toJsonString(trackingData)
                    )
                }
            }

            "VIEW_SIMILAR" -> {
                val query = actionData?.asJsonObject?.get("SearchQuery")?.asString
                if (!query.isNullOrEmpty()) {
                    val pojo = HPSimilarProductsFragment.HPSimilarProductData(
                        query,
                        "Similar items for you",
                        "SIMILAR_PRODUCTS",
                        "similar_products"
                    )
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        actionType = "SIMILAR_PRODUCT_POPUP",
                        args = arrayOf<Any?>("product_details", pojo),
                        trackingParams = JsonUtils.toJsonString(trackingData)
                    )
                }
            }

            else -> {
                val actionJson = JsonUtils.toJsonString(actionData)
                val trackingJson = JsonUtils.toJsonString(trackingData)

                // Any other type is forwarded as the redirection order type with its action and
                // tracking data serialised to JSON.
                redirectionEvent.value = RedirectionController.RedirectionRequest(
                    actionType = type,
                    args = arrayOf<Any?>("product_details"),
                    actionData = actionJson,
                    trackingParams = trackingJson
                )
            }
        }
    }

    /**
     * Both the similar-items CTA and a VIEW_SIMILAR bottom CTA can fire, so two redirections may
     * be emitted in one call.
     */
    fun handleSimilarView() {
        interactor.productInfo?.product?.similarItemsCTA?.action?.let { action ->

            handleCtaAction(action)
        }

        // The comparison is case-sensitive, and a missing action type never matches.
        if (interactor.productInfo?.product?.bottomCTA?.action?.actionType.equals("VIEW_SIMILAR", ignoreCase = false)) {
            interactor.productInfo?.product?.bottomCTA?.action?.let { action ->
                handleCtaAction(action)
            }
        }
    }

    /**
     * The big image pager moved to [position]: the matching thumbnail becomes the selected one and
     * the page's media follows, as when the small pager is swiped.
     */
    fun swipeProductImage(position: Int) {
        pendingItems.filterIsInstance<HPProductImageWidgetConfig>().forEachIndexed { idx, item ->
            item.isSelected = idx == position
        }
        widgetConfigs.postValue(pendingItems.filterIsInstance<HPWidgetConfig>().extractWidgetConfigs())
        selectedIndex.postValue(position)
        mediaPosition.postValue(position)
    }

    /**
     * The shown product's stepper was used: its required quantity (already set on the product)
     * goes to the cart (a quantity below 1 removes it), [inputType] telling how it was entered;
     * the stepper shows progress meanwhile, and the answered product (or an error) follows.
     */
    private suspend fun HPProductDetailsInteractor.triggerAction(action: HPAddToCartViewV2.Action, inputType: String?) {
        val info = productInfo ?: return
        val product = info.product ?: return
        val productId = product.id ?: return
        info.addToCartState = HPProductDetailsInteractor.buildAddToCartState(true, info)
        productInfoEvent.value = info
        val quantity = product.requiredQty ?: 0
        val result = if (quantity < 1)
            repository.deleteFromCartV2(
                productId, sellerId, null, cartSource, referenceType, info.pageNo, info.index, true, inputType,
                product.cartParams
            )
        else
            repository.addToCartV2(
                quantity, productId, sellerId, null, cartSource, referenceType, info.pageNo, info.index, true,
                inputType, null, null, product.cartParams
            )
        val response = result.data?.response
        if (response != null) {
            response.cartCount?.let { cartCountEvent.value = it }
            updateProduct(response.product ?: product)
        } else {
            info.addToCartState = HPProductDetailsInteractor.buildAddToCartState(false, info)
            productInfoEvent.value = info
            result.error?.let { errorEvent.value = it }
        }
    }

    /**
     * A card of the horizontal lists ([railItems]) was added to or removed from the cart: the
     * rails' add-to-cart step ([horizontalAddToCart]) carries it out.
     */
    private suspend fun HPProductDetailsInteractor.addItemToCart(
        railItems: List<Any>,
        config: HPHorizontalProductWidgetConfig,
        product: ProductV2
    ) = horizontalAddToCart(railItems.filterIsInstance<HPWidgetConfig>(), config, product)

    /**
     * The page came back to the front: the shown product is marked recently viewed with its
     * [reference] (the page's reference, else the product id) and, for a product not yet marked,
     * its [sellerId]. PLACEHOLDER endpoint "recently-viewed" (the code names none).
     */
    private suspend fun HPProductDetailsInteractor.onResumeCall(
        isRecentlyViewed: Boolean,
        reference: String,
        sellerId: String? = null
    ) {
        val body = hashMapOf<String, Any?>("Reference" to reference, "IsRecentlyViewed" to isRecentlyViewed)
        sellerId?.let { body["Source"] = it }
        repository.rawPost("recently-viewed", HashMap(), body)
    }

    /** The position of a tapped product image among the page's images (its [HPProductImageWidgetConfig.span]). */
    private fun HPProductDetailsInteractor.getImagePosition(config: HPProductImageWidgetConfig): Int = config.span

    /** Replaces the shown product, and its cards in the horizontal lists, with [product]. */
    fun updateProduct(product: ProductV2) = updateProductJob(this, product)

    fun onResume() {
        viewModelScope.launch(dispatcher) {
            // Nothing is sent until product info has loaded.
            interactor.productInfo?.product?.let {
                if (interactor.productInfo?.product?.is_recently_viewed == true) {
                    interactor.onResumeCall(
                        true,
                        interactor.referenceType ?: interactor.productId.toString(),
                    )
                } else {
                    // Only products not already marked as recently viewed pass the seller id.
                    interactor.onResumeCall(
                        false,
                        interactor.referenceType ?: interactor.productId.toString(),
                        interactor.sellerId
                    )
                }
            }
        }
    }

}
