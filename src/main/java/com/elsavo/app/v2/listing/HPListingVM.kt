package com.elsavo.app.v2.listing

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesPOJOV2
import com.elsavo.app.v2.home.HomeInteractor
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.network.NetworkConstants
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleView
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.GsonHolder
import com.google.gson.JsonParser
import com.zomato.commons.common.SingleLiveEvent
import java.util.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of a product listing (a category's catalogue page; search and the semi-serviceable
 * listing build on it): the widget list with its paging, the selected category and the events
 * the listing screen observes. Subclasses set their own repository and interactor in init.
 */
@Suppress("UNCHECKED_CAST")
open class HPListingVM<R : HPListingRepository, I : HPListingInteractor>(app: Application) :
    BaseHPVM<R, I>(app) {

    init {
        repository = HPListingRepository(viewModelScope) as R
        interactor = HPListingInteractor(viewModelScope) as I
    }

    /** Every widget of the list, placeholders included, in order. */
    val rawConfigList = ArrayList<HPWidgetConfig>()

    /** The filter capsules of the selected category. */
    val filterCapsuleConfigs = ArrayList<HPWidgetConfig>()

    /** The widgets the list currently shows. */
    val displayedConfigs = ArrayList<HPWidgetConfig>()

    /** The categories of the listing's menu; null until loaded. */
    var categories: List<CategoryV2>? = null

    var selectedCategory: CategoryV2? = null
    var selectedSubCategory: SubCategoryV2? = null

    /** The products request in flight; a new load cancels it. */
    var productsJob: Job? = null

    /** The banner auto-scroll in flight. */
    var pendingJob: Job? = null

    /** Whether the last page loaded said more pages follow; null before the first page. */
    var hasMoreProducts: Boolean? = null

    /** Whether the screen shows a back icon; read from the screen's arguments. */
    var showBackIcon: Boolean? = null

    /** Whether the listing's filters are paused (set by the screen). */
    var isFilterActive: Boolean = false

    /** What to show when the filters match nothing; from the filter capsules answer. */
    var invalidState: InvalidStateData? = null

    /* Events of the listing screen; the screen's observers say what each carries. */
    val appModeEvent = SingleLiveEvent<AppModeInfo?>()
    val toggleVisibilityEvent = SingleLiveEvent<Boolean>()
    val unusedBoolEvent = SingleLiveEvent<Boolean>()
    val unusedIntEvent = SingleLiveEvent<Int>()
    val emptyStateEvent = SingleLiveEvent<ListingEmptyState?>()
    val isMyListEvent = SingleLiveEvent<Boolean>()
    val listPopupEvent = SingleLiveEvent<UniversalListPopupData?>()
    val ctaEvent = SingleLiveEvent<CTA?>()
    val subtitleEvent = SingleLiveEvent<String?>()
    val isLoadingLive = SingleLiveEvent<Boolean?>()
    val searchHeaderEvent = SingleLiveEvent<Any?>()
    val hasMoreEvent = SingleLiveEvent<Boolean?>()
    val categoryFilterItems = SingleLiveEvent<List<HPWidgetConfig>?>()
    val selectedCategoryEvent = SingleLiveEvent<CategoryV2?>()
    val scrollToCategoryEvent = SingleLiveEvent<Any?>()
    val siteWideMessageEvent = SingleLiveEvent<HPSiteWideMessageWidgetConfig?>()
    val carouselEvent = SingleLiveEvent<HPCarouselWidgetConfig?>()
    val imageTextBannerEvent = SingleLiveEvent<HPImageTextBannerWidgetConfig?>()
    val filterResetEvent = SingleLiveEvent<Boolean>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val fullScreenVideoEvent = SingleLiveEvent<HPFullScreenVideoActivity.FullScreenVideoConfig?>()
    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val clearEvent = SingleLiveEvent<Any?>()
    val invalidStateEvent = SingleLiveEvent<InvalidStateData?>()
    val pageNumberEvent = SingleLiveEvent<Int>()
    val cartOffersEvent = SingleLiveEvent<List<HPWidgetConfig>?>()
    val totalCountEvent = SingleLiveEvent<Int>()
    val toastMessageEvent = SingleLiveEvent<String>()
    val bannerItemsEvent = SingleLiveEvent<List<HPWidgetConfig>?>()
    val aeroBarDismissEvent = SingleLiveEvent<HPWidgetConfig>()
    val primaryActionEvent = SingleLiveEvent<Any?>()
    val secondaryActionEvent = SingleLiveEvent<Any?>()
    val stateEvent = SingleLiveEvent<Any?>()
    /** A filter capsule tapped: the screen shows its options sheet. */
    val filterOptionsEvent = SingleLiveEvent<HPFilterCapsuleWidgetConfig?>()

    /** The product rails on screen observe this and rebind the rail config published to them. */
    val horizontalProductObserver = HorizontalProductObserver()

    /** The cart's product count after a cart change from the listing. */
    val cartCount = MutableLiveData<Int?>()

    /** The cart discount's home-page and cart-page parts, and those of its second (sampling) discount. */
    val homePageDiscount = MutableLiveData<CartDiscountPage?>()
    val cartPageDiscount = MutableLiveData<CartDiscountPage?>()
    val secondaryHomePageDiscount = MutableLiveData<CartDiscountPage?>()
    val secondaryCartPageDiscount = MutableLiveData<CartDiscountPage?>()

    /** A product whose cart state changed from the listing. */
    val productUpdate = SingleLiveEvent<ProductV2?>()

    /** The list popup a cart change asked for ([listPopupEvent]). */
    val universalListPopup: SingleLiveEvent<UniversalListPopupData?>
        get() = listPopupEvent

    /** A toast a cart change asked for ([toastEvent]). */
    val toast: SingleLiveEvent<HPToastPOJO>
        get() = toastEvent

    /** A failed cart change's error, shown as the listing's errors are ([errorEvent]). */
    val cartError: SingleLiveEvent<HPError>
        get() = errorEvent

    /** Tells the screens showing the cart count that it went from [oldCount] to [newCount]. */
    fun onCartCountChanged(oldCount: Int?, newCount: Int) = updateCartCount(oldCount, newCount)

    /** The list's widgets, published after each change of [rawConfigList]. */
    private val widgetsData = SingleLiveEvent<List<HPWidgetConfig>>()

    val widgetsLiveData: SingleLiveEvent<List<HPWidgetConfig>>
        @JvmName("widgetsLiveDataProperty") get() = widgetsData

    /** The widget stream the screen shows; subclasses with a stream of their own return it. */
    open fun getWidgetsLiveData(): MutableLiveData<*> = widgetsData

    /** A popup the server asked for, under the names the screens read it by. */
    val popupEvent: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val popupAction: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val popupLiveData: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    /** The listing's errors, under the name the semi-serviceable screen reads them by. */
    val npsLiveData: SingleLiveEvent<HPError>
        get() = errorEvent

    /** Observers the listing's widgets register; the screen removes them when it goes. */
    val observable = Observable()

    /** Puts [product] (its new cart state) into every product widget of the list showing it. */
    fun updateProductInConfigs(product: ProductV2) {
        rawConfigList.filterIsInstance<HPListingProductWidgetConfig>()
            .filter { it.product?.id == product.id }
            .forEach { it.product = product }
        widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
    }

    /** Opens the cart (the "CART" redirection). */
    fun openCart() {
        redirectionEvent.setValue(RedirectionController.RedirectionRequest(actionType = "CART"))
    }

    /** A CTA tapped on the listing screen, carried out like any of its CTAs (navigateByCtaAction). */
    fun onCtaClicked(action: CTAAction?) = navigateByCtaAction(action)

    /** Carries out [action] (a CTA of a sheet of the listing) through the screen's redirection. */
    fun navigateByCtaAction(action: CTAAction?) {
        val type = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /**
     * An action that carries an endpoint calls it, and a success reloads the listing; any other
     * is carried out as a plain CTA. [source] names where the action came from.
     */
    fun handleEndpointAction(action: CTAAction?, source: String) {
        val data = runCatching {
            GsonHolder.getGson().fromJson(action?.actionData, EndPointData::class.java)
        }.getOrNull()
        val endpoint = data?.endpoint
        if (endpoint.isNullOrBlank()) {
            navigateByCtaAction(action)
            return
        }
        viewModelScope.launch(launchContext) {
            val body = data?.body ?: Any()
            val result = when (data?.method?.uppercase()) {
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
                refreshListingCoroutine(this@HPListingVM as HPListingVM<HPListingRepository, HPListingInteractor>)
            }
        }
    }

    /** Shows or hides the listing's loader. */
    fun setLoadingState(isLoading: Boolean) {
        loadingLiveData.setValue(isLoading)
    }

    /** Keeps the selected category and subcategory the instances of the loaded [categories]. */
    open fun syncSelectedCategories() {
        val category = categories?.find { it.id != null && it.id == selectedCategory?.id } ?: return
        selectedCategory = category
        selectedSubCategory = category.subCategoryList?.find {
            it.id != null && it.id == selectedSubCategory?.id
        } ?: selectedSubCategory
    }

    /** Scrolls the list back to the selected category's position (posted on scrollToCategoryEvent). */
    fun updateScrollPosition() {
        val index = categories?.indexOfFirst { it.id != null && it.id == selectedCategory?.id } ?: return
        if (index >= 0) scrollToCategoryEvent.value = index
    }

    /** Reloads the list as for a new selection. */
    fun refreshListing() {
        viewModelScope.launch(launchContext) {
            refreshListingCoroutine(this@HPListingVM as HPListingVM<HPListingRepository, HPListingInteractor>)
        }
    }

    /** Loads the categories again, then the list and offers of the selected one. */
    open fun reloadCategories() {
        viewModelScope.launch(launchContext) {
            reloadListing()
        }
    }

    /** Reloads the listing when the screen comes back. */
    suspend fun reloadListing() = resumeListingCoroutine(this as HPListingVM<HPListingRepository, HPListingInteractor>)

    /** Reloads the filter capsules of the selected category. */
    suspend fun updateFilters() = updateFiltersCoroutine(this as HPListingVM<HPListingRepository, HPListingInteractor>)

    /** Brings the cart-dependent part of the listing (its cart offers) up to date. */
    suspend fun refreshCart() = subCategoryClickPageCoroutine(this as HPListingVM<HPListingRepository, HPListingInteractor>)

    /** Scrolls the offers banner to its banner at [position]. */
    fun showBanner(position: Int) {
        unusedIntEvent.setValue(position)
    }

    /** The popup the server has for the catalogue page. */
    suspend fun fetchPopupConfig() = FetchPopupConfigCoroutine(this as HPListingVM<HPListingRepository, HPListingInteractor>).execute()

    /**
     * Shows the placeholders, then loads the first page of the listing and replaces the list
     * with its products and footer.
     */
    open fun updateUIAndLoadProducts() {
        rawConfigList.clear()
        rawConfigList.addAll(interactor.loaderWidgets())
        widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
        clearEvent.setValue(null)
        hasMoreProducts = true

        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            updateFilters()
            val productsResponse = repository.v2GetProducts(filters = productParams)
            val listingData = productsResponse.data?.getResponse()
            val products = listingData?.getProducts()
            if (products != null) {
                hasMoreProducts = listingData?.getHasNextPage()
                interactor.appModeInfo = listingData?.getAppModeInfo()
                appModeEvent.setValue(listingData?.getAppModeInfo())
                // The categories' switch CTA (which opens the categories menu) shows once the header is bound.
                ctaEvent.setValue(switchCategoriesCTA)
                selectedCategoryEvent.setValue(selectedCategory)
                val productWidgets = interactor.createProductWidgets(
                    products, 1, rawConfigList.size - interactor.loaderWidgets().size, this@HPListingVM
                )
                clearEvent.setValue(null)
                rawConfigList.clear()
                rawConfigList.addAll(productWidgets)
                addFooter()
                widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
                // No product for the picked filters: the filters' no-result state takes the list's place.
                invalidStateEvent.setValue(invalidState.takeIf { products.isEmpty() })
            } else
                errorEvent.setValue(productsResponse.error)
        }
    }

    /** Appends the page loader, then swaps it for page [page] of the products. */
    open fun updateUIAndLoadMoreProducts(page: Int) {
        if (hasMoreProducts != true) return
        rawConfigList.addAll(interactor.pageLoaderWidgets())
        widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            val productsResponse = repository.v2GetProducts(page = page, filters = productParams)
            val listingData = productsResponse.data?.getResponse()
            val products = listingData?.getProducts()
            if (products != null) {
                hasMoreProducts = listingData?.getHasNextPage()
                val insertStartPosition = rawConfigList.size - interactor.pageLoaderWidgets().size
                val productWidgets = interactor.createProductWidgets(products, page, insertStartPosition, this@HPListingVM)
                val remaining = rawConfigList.filterIndexed { index, _ -> index < insertStartPosition }
                rawConfigList.clear()
                rawConfigList.addAll(remaining)
                rawConfigList.addAll(productWidgets)
                addFooter()
                widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
            } else
                errorEvent.setValue(productsResponse.error)
        }
    }

    /** The products request's params: the reference params with the picked filters (the interactor's queryParams) over them. */
    protected val productParams: HashMap<String, Any>
        get() = HashMap(interactor.referenceParams.orEmpty()).apply { interactor.queryParams.forEach { (k, v) -> v?.let { put(k, it) } } }

    /** Where the listing's products come from, for the product request and tracking. */
    open fun getSourceName(): String = "product_listing_screen"

    /** The kind of listing (a category's); the search listing names its own. */
    open fun getSourceLabel(): String = "CATEGORY"

    /** The name a product request from this listing starts with: the selected (sub)category's. */
    open fun getProductRequestQuery(): String? = selectedSubCategory?.name ?: selectedCategory?.name

    /** Opens the search screen (the "SEARCH" redirection), as [openCart] opens the cart. */
    fun openSearch() {
        redirectionEvent.setValue(RedirectionController.RedirectionRequest(actionType = "SEARCH"))
    }

    /**
     * A category of the category row was tapped: it becomes the selected category (a config
     * without a category keeps the current one) and the listing loads again for it.
     */
    open fun onCategoryClick(categoryConfig: HPFilterCategoryWidgetConfig) {
        categoryConfig.category?.let {
            selectedCategory = it
            selectedSubCategory = null
        }
        refreshListing()
    }

    /** Drops every picked filter: the filter requests' query params and the capsules' picks. */
    fun clearFilters() {
        interactor.queryParams.clear()
        filterCapsuleConfigs.filterIsInstance<com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig>().forEach { config ->
            config.capsule?.isSelected = false
            config.capsule?.filterData?.forEach { it.isSelected = false }
        }
    }

    /** A listed product's order scheduling icon: its action is carried out (handleEndpointAction); a filter capsule opens its options; a tapped product opens its page; its stepper changes it in the cart (addToCart). */
    override fun handleAction(data: Any?, action: String) {
        if (action == "ACTION_ORDER_SCHEDULING_ICON_CLICK") handleEndpointAction(data as? CTAAction, "ORDER_SCHEDULING")
        if (action == HPFilterCapsuleView.ACTION_FILTER_CAPSULE_CLICK) filterOptionsEvent.value = data as? HPFilterCapsuleWidgetConfig
        if (action == "ACTION_LISTING_ITEM_CLICK") (data as? HPListingProductWidgetConfig)?.product?.let {
            redirectionEvent.value = RedirectionController.RedirectionRequest("PRODUCT_DETAILS",
                JsonUtils.toJsonString(JsonUtils.toJsonMap(Pair("ProductId", it.id), Pair("Source", getSourceName()))), getSourceName())
        }
        if (action == "action_filter_add_to_cart_click") (data as? HPListingProductWidgetConfig)?.product?.let { addToCart(it) }
    }

    /** A listed product's stepper: its new quantity (requiredQty) goes to the cart; the answer's product and cart count are shown. */
    fun addToCart(product: ProductV2) = viewModelScope.launch(dispatcher) {
        val result = repository.addToCartV2(product.requiredQty ?: 0, product.id, selectedCategory?.id, null, null, null,
            product.availableQty, null, product.trackingData, product.cartParams)
        val answer = result.data?.response ?: return@launch run { result.error?.let { errorEvent.value = it } }
        answer.product?.let { updateProductInConfigs(it) }
        answer.cartCount?.let {
            val oldCount = SignedInUserCache.signedInUserResponse?.cartProductsCount
            SignedInUserCache.signedInUserResponse?.cartProductsCount = it
            onCartCountChanged(oldCount, it)
            cartCount.value = it
        }
    }

    /** An action of the listing's header (its subheading): the listing redirects to it. */
    fun handleAction(action: CTAAction?) {
        val type = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /**
     * The params of the products request start again from [action], the selected (sub)category's
     * action: its data's fields, as strings; an action without data keeps the current params.
     */
    open fun resetTrackingParams(action: CTAAction?) {
        val data = action?.actionData?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val params = HashMap<String, Any>()
        data.entrySet().forEach { (key, value) ->
            if (!value.isJsonNull) params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        interactor.referenceParams = params
    }

    /** The category row as last built by [updateCategoryConfigs]. */
    val categoryConfigs: List<HPWidgetConfig>?
        get() = categoryFilterItems.value

    /** The category row again, with the selected category marked. */
    open fun updateCategoryConfigs() {
        val configs = categories.orEmpty().map { category ->
            HPFilterCategoryWidgetConfig(category, category.id != null && category.id == selectedCategory?.id).apply {
                viewModel = this@HPListingVM
            }
        }
        categoryFilterItems.setValue(configs)
        selectedCategoryEvent.setValue(selectedCategory)
    }

    /** The categories answer's CTA that opens the categories menu (CATEGORY_MENU_POPUP). */
    var switchCategoriesCTA: CTA? = null

    /** Where the listing's categories come from: the "Endpoint" of the action that opened it. */
    var categoriesEndpoint: String? = null

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        categoriesEndpoint = bundle?.getString("Endpoint")
    }

    /**
     * Whether the listing has categories to show, fetched once from [categoriesEndpoint] (the first
     * one selected); the products and offers load only then.
     */
    open suspend fun loadCategories(): Boolean {
        val endpoint = categoriesEndpoint
        if (categories == null && !endpoint.isNullOrBlank()) {
            val response = repository.getAs(endpoint, CategoriesPOJOV2::class.java).data?.response
            categories = response?.categories
            switchCategoriesCTA = response?.switchCategoriesCTA
            selectedCategory = selectedCategory ?: categories?.firstOrNull()
            // A listing without categories shows the answer's empty state.
            if (categories.isNullOrEmpty()) emptyStateEvent.setValue(response?.listingEmptyState)
        }
        return !categories.isNullOrEmpty()
    }

    /** Fetches the cart offers; the answer is kept on the interactor for the offers rail. */
    suspend fun getCartOffers() {
        val response = repository.getAs(NetworkConstants.Endpoints.CART_DISCOUNT, CartDiscountPOJO::class.java)
        response.data?.response?.let { interactor.cartDiscountResponse = it }
    }

    /**
     * Shows [page] (the catalogue page of the cart offers, or its update from the cart) as the
     * listing's offers rail: offers for "CATEGORY_OFFERS"/"CART_OFFERS", sampling cards for
     * "SAMPLING", as on the home page; no page (or another type) clears the rail.
     */
    fun applyCartOffers(page: CartDiscountPage?) {
        interactor.cartDiscountResponse?.cartDiscount?.catalogPage = page
        val rail = page?.let {
            HomeInteractor.createOfferWidget(
                null, it.bannerDataList, it.type, it.activeBannerIndex, it.offerTitle,
                title = "LISTINGPAGE", viewModel = this
            ) ?: HomeInteractor.buildSamplingRail(
                it.bannerDataList, it.type, it, -1, "LISTINGPAGE", null, this
            )
        }
        cartOffersEvent.setValue(rail?.let { listOf(it) })
    }

    /** Sends [eventName] with the screen's [jumboValues] (such as the listing impression). */
    fun logEvent(eventName: String, jumboValues: Array<String>) =
        AnalyticsTracker.sendEventWithDefaults(eventName, jumboValues)

    /** Tracks that page [page] of the listing of category [categoryId] ([categoryName]) was shown. */
    fun trackListingShown(categoryId: Int, page: Int, categoryName: String) {
        trackEvent(
            "hp_product_listing_shown",
            mapOf("category_id" to categoryId, "page" to page, "category_name" to categoryName, "source" to getSourceName())
        )
    }

    /** On the last page, the subcategory's bottom CTA closes the list, when it has one. */
    private fun addFooter() {
        if (hasMoreProducts == true) return
        val bottomCTA = selectedSubCategory?.bottomCTA
        if (!bottomCTA?.text.isNullOrBlank()) {
            rawConfigList.add(HPCTAWidgetConfig(bottomCTA).apply { viewModel = this@HPListingVM })
        }
    }
}
