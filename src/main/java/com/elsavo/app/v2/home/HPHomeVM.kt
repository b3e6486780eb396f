package com.elsavo.app.v2.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.NotificationStatusPOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ServiceabilityStatus
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.beans.WalletAndCreditResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.network.GsonHolder
import com.google.gson.JsonParser
import com.zomato.commons.common.SingleLiveEvent
import java.util.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * View model of the home tab (serviceable and semi-serviceable screens): holds the home widget
 * list and the header, wallet, notification and serviceability state around it. It is scoped to
 * the activity, so the tabs share one instance.
 */
class HPHomeVM(app: Application) : BaseHPVM<HomeRepository, HomeInteractor>(app) {

    /** One emission of the home list; [withCommitCallback] asks the screen to act once it is drawn. */
    data class HomeUiState(
        val homeWidgetList: List<HPWidgetConfig>,
        val withCommitCallback: Boolean = false
    ) {
        val widgetConfigs: List<HPWidgetConfig>
            get() = homeWidgetList
    }

    /** The widgets of the home list, in order; the handlers edit it and publish a new state. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    val homeList: ArrayList<HPWidgetConfig>
        get() = widgetConfigs

    val _uiState = MutableLiveData<HomeUiState>()

    val homeUiStateLiveData: MutableLiveData<HomeUiState>
        get() = _uiState

    val homeWidgets: MutableLiveData<HomeUiState>
        get() = _uiState

    /* Header, FAB and the categories drawer. */
    val _appPrimaryCTAConfig = MutableLiveData<HomeHeader?>()
    val _appFabButtonConfig = MutableLiveData<FABCategoryButton?>()
    val _drawerPopup = SingleLiveEvent<Boolean?>()

    /** The widgets of the delivery status bar. */
    val _appUpdateActionChain = MutableLiveData<List<HPWidgetConfig?>?>()

    /** A widget to add to the delivery status bar. */
    val _widgetAction = SingleLiveEvent<HPWidgetConfig?>()

    /** Asks the screen for the notification permission. */
    val _popupEvent = SingleLiveEvent<Boolean>()
    val _widgetViews = MutableLiveData<Any?>()
    val _activeProducts = MutableLiveData<Any?>()
    val _switchTabAction = SingleLiveEvent<Any?>()
    val _uiAction = SingleLiveEvent<Boolean?>()
    val _trackingEvent = SingleLiveEvent<Any?>()
    /** The header as the home screen posts it when a refresh starts (a null header binds the bare search bar). */
    val _events: MutableLiveData<HomeHeader?>
        get() = _appPrimaryCTAConfig

    /** A popup the server asked for; shown only while [canShowPopup]. */
    val _webViewEvent: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val popupAction: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val error: SingleLiveEvent<com.elsavo.app.v2.utilities.HPError>
        get() = errorEvent

    val redirection: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    val redirectionAction: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    val toast: SingleLiveEvent<HPToastPOJO>
        get() = toastEvent

    val cartCountLiveData = MutableLiveData<Int?>()

    val cartCount: MutableLiveData<Int?>
        get() = cartCountLiveData

    val serviceabilityStatusLiveData = MutableLiveData<ServiceabilityStatus?>()
    val searchBarScrollProducts = MutableLiveData<List<String?>>()
    val tabSelection = SingleLiveEvent<Map<String, Any?>>()
    val catalogPageDiscount = MutableLiveData<CartDiscountPage?>()
    val cartPageDiscount = MutableLiveData<CartDiscountPage?>()
    val productUpdate = SingleLiveEvent<ProductV2?>()
    val universalListPopup = SingleLiveEvent<UniversalListPopupData?>()

    /** The product rails on screen observe this and rebind when their config is published. */
    val railRefresher = HorizontalProductObserver()

    val dataObservable = Observable()
    val stateObservable = Observable()

    /** The wallet and credit summary of the outlet, once fetched. */
    var walletInfo: WalletAndCreditResponse? = null

    /** True while the home tab is in the foreground. */
    var isTabsResumed = false
    var isServiceable = false
    var isFetchingFeed = false
    var refreshHomePageJob: Deferred<Unit>? = null

    val backgroundContext: CoroutineContext
        get() = dispatcher

    val context: Context
        get() = getApplication()

    init {
        repository = HomeRepository(viewModelScope)
        interactor = HomeInteractor(viewModelScope)
    }

    /** Publishes the current list. */
    fun publish(withCommitCallback: Boolean = false) {
        _uiState.value = HomeUiState(extractWidgetConfigs(widgetConfigs), withCommitCallback)
    }

    /** Replaces the first widget of the list that [match] accepts with [config]; false when none. */
    private fun replaceWidget(config: HPWidgetConfig?, match: (HPWidgetConfig) -> Boolean): Boolean {
        if (config == null) return false
        val i = widgetConfigs.indexOfFirst(match)
        if (i == -1) return false
        widgetConfigs[i] = config
        publish()
        return true
    }

    /** Loads the whole home page for [user]: header, cart count, wallet, notifications, categories. */
    suspend fun refreshHomePage(user: SignedInUserResponse?) {
        if (user == null) return
        isFetchingFeed = true
        try {
            getHomeDataCoroutine(viewModelScope)
            val categories = repository.getCategories()
            categories.data?.response?.let { interactor.categories = it }
            categories.error?.let { errorEvent.value = it }
        } finally {
            isFetchingFeed = false
        }
        loadCategoryRails(widgetConfigs.size)
        fetchPopupConfig()
    }

    fun onRefreshStarted() {
        isFetchingFeed = true
        _uiAction.value = true
    }

    /** Reloads the home page from the cached user. */
    fun refresh() {
        if (refreshHomePageJob?.isActive == true) return
        refreshHomePageJob = viewModelScope.async(backgroundContext) {
            // A freshly logged-in outlet has no cached user (the login clears it): it is signed in (sign-in-user) first.
            refreshHomePage(SignedInUserCache.signedInUserResponse ?: repository.signInUserV2().data?.response?.also { SignedInUserCache.signedInUserResponse = it })
        }
    }

    fun reloadHome() = refresh()

    fun refreshHome() = refresh()

    /** Puts the category rails in place of their placeholders once the categories are in. */
    fun loadCategoryRails(position: Int) {
        val categories = interactor.categories?.categories ?: return
        val (categoryRail, shopByRail) = HomeInteractor.buildCategoryRails(
            categories, position, null, null, this
        )
        replaceWidget(categoryRail) { it is HPCategoriesWidgetConfig }
        replaceWidget(shopByRail) { it is HPShopCatWidgetConfig }
    }

    fun updateOffers(config: HPWidgetConfig?) {
        replaceWidget(config) { it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig }
    }

    fun updateSampling(config: HPWidgetConfig?) {
        replaceWidget(config) { it is HpHomeRailSamplingWidgetConfig }
    }

    fun onProductClicked(product: ProductV2) {
        productUpdate.value = product
        railRefresher.update(product)
    }

    suspend fun fetchSearchBarScrollProducts() = FetchSearchBarScrollProductsAction(this)

    /** Asks for the home page's popup, shown while the home tab is in front. */
    suspend fun fetchPopupConfig() = FetchPopupConfigAction(this)

    /** The popup is shown only while the home tab is in front. */
    fun canShowPopup(): Boolean = isTabsResumed

    suspend fun fetchNotificationStatus(): HPResponse<NotificationStatusPOJO> =
        repository.getNotificationStatus()

    /** Reads the notification status and asks for the permission when the server wants it. */
    suspend fun syncNotificationStatus() {
        val status = fetchNotificationStatus().data?.response ?: return
        interactor.notificationStatus = status
        if (status.showPopup == true) _popupEvent.value = true
    }

    suspend fun fetchWalletInformation(): Pair<String?, com.elsavo.app.v2.utilities.HPError?> =
        repository.getWalletInformation()

    suspend fun fetchWalletData() {
        val json = fetchWalletInformation().first ?: return
        val response = runCatching {
            JsonParser.parseString(json).asJsonObject.get("response")
        }.getOrNull() ?: return
        walletInfo = GsonHolder.getGson().fromJson(response, WalletAndCreditResponse::class.java)
    }

    /** Tells the server a banner was dismissed: [key] = [value] to [endPoint]. */
    suspend fun callDismissApi(endPoint: String, key: String?, value: String?) {
        val body = HashMap<String, Any?>()
        if (key != null) body[key] = value
        repository.rawPost(endPoint, body = body)
    }

    /** The header's subtitle action (handleCtaAction). */
    fun onHeaderActionClick(action: CTAAction?) = handleCtaAction(action)

    fun handleCtaAction(action: CTAAction?) {
        val type = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(action.actionData),
            args = arrayOf<Any?>("home"),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /**
     * A tapped category tile or shop-by-category item opens its action (its catalogue listing); a shop-by-category
     * row's see all opens its category's.
     */
    override fun handleAction(data: Any?, action: String) {
        when (action) {
            "action_category_click" -> handleCtaAction((data as? HPCategoryWidgetConfig)?.category?.action)
            "action_shop_sub_cat_click" -> handleCtaAction((data as? HPShopCatItemWidgetConfig)?.subCategory?.action)
            "action_shop_cat_see_all_click" -> handleCtaAction((data as? HPShopCatRowWidgetConfig)?.category?.action)
        }
    }

    /** [handleCtaAction] in the one-argument form the home widgets' click handlers call. */
    fun handleAction(action: CTAAction?) = handleCtaAction(action)

    /** An action of the popup named [source]; see [handleCtaActionWithEndpoint]. */
    fun handleCtaAction(action: CTAAction?, source: String) = handleCtaActionWithEndpoint(action, source)

    /** A popup's returned action, as [handleCtaActionWithEndpoint] carries it out. */
    fun handlePopupAction(action: CTAAction?, source: String) = handleCtaActionWithEndpoint(action, source)

    /** An action that carries an endpoint calls it; any other is handled as a plain action. */
    fun handleCtaActionWithEndpoint(action: CTAAction?, source: String) {
        val data = runCatching {
            GsonHolder.getGson().fromJson(action?.actionData, EndPointData::class.java)
        }.getOrNull()
        if (data?.endpoint.isNullOrBlank()) handleCtaAction(action) else handleEndPointData(data, source)
    }

    /** [handleEndPointData] under the name the referral nudge's dismiss calls it by. */
    fun callEndPoint(data: EndPointData?, source: String) = handleEndPointData(data, source)

    /** Calls the endpoint the server gave; a success reloads the home page. */
    fun handleEndPointData(data: EndPointData?, source: String) {
        val endpoint = data?.endpoint ?: return
        viewModelScope.launch(backgroundContext) {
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
                refresh()
            }
        }
    }

    companion object {
        /** Puts the offers rail built from [page] in place of the one on [widgets]. */
        fun updateFlyoutBar(vm: HPHomeVM, page: CartDiscountPage, widgets: List<HPWidgetConfig>) {
            val config = vm.interactor.buildOffersWidgetConfig(
                page.bannerDataList, page.type, page.activeBannerIndex,
                page.offerTitle?.takeIf { it.isNotBlank() } ?: "Offers for the day",
                0, -1, null, null, vm
            ) ?: return
            val list = widgets as? MutableList<HPWidgetConfig> ?: return
            val i = list.indexOfFirst { it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig }
            if (i != -1) list[i] = config
        }

        /** Puts the sampling rail built from [page] in place of the one on [widgets]. */
        fun updateBottomSpacer(vm: HPHomeVM, page: CartDiscountPage, widgets: List<HPWidgetConfig>) {
            val config = vm.interactor.buildSamplingWidgetConfig(
                page.bannerDataList, page.type, page, -1, "HOMEPAGE", null, vm
            ) ?: return
            val list = widgets as? MutableList<HPWidgetConfig> ?: return
            val i = list.indexOfFirst { it is HpHomeRailSamplingWidgetConfig }
            if (i != -1) list[i] = config
        }
    }
}
