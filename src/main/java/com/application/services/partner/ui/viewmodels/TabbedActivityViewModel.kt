/*
 * Backs the tabbed home screen with one shared state for its tabs, aerobars, promo banners, NPS
 * survey and restaurant status toggle. Tab configs from the server, from saved JSON or from
 * built-in defaults become tab fragments through fragmentList. fragmentList also fills
 * tabFragmentProvider.fragmentRegistry, which getTabIndex reads, so indices exist only after a tab
 * list has been built. Promo responses go through buildCarouselBannerData into carouselBanner,
 * then into bannerMap, and updateCarouselLiveData splits bannerMap into the order and insights
 * LiveData. Aerobar rows are kept per section in aerobarManager.itemsByType, and each write here
 * is followed by postAllItems.
 */
package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import com.application.services.partner.MerchantApp
import com.elsavo.network.GsonHolder
import com.application.services.partner.R
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.FloatingBottomNavConfig
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabConfigInfos
import com.application.services.partner.data.TabData
import com.application.services.partner.data.TabUIConfigV2
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.data.model.common.TabsBannerRVData
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.promobanner.PromoBannersResponse
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.ui.snippet.model.AerobarData
import com.application.services.partner.ui.snippet.model.BucketData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.viewrenderers.AeroBarRvData
import com.application.services.partner.ui.viewrenderers.CustomBannerData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.aerobar.AerobarManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.work.config.FetchConfigWorker
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.commons.helpers.ListUtils2
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.application.services.partner.ui.activities.TabbedFragmentPagerAdapterV2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.google.android.play.core.appupdate.featureNavigation
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder as PosFeatures
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.getMerchantHost
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavItemData
import com.application.services.uikit.utils.NotificationCategory
import com.application.services.partner.ui.viewmodels.setAerobars as setAerobarRows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository makes the NPS, notification, acknowledgement and status calls. featureManager
 * supplies fragments from feature modules, and tabFragmentProvider holds the host-to-tab-index
 * registry.
 */
class TabbedActivityViewModel(
    val repository: TabbedActivityRepo,
    val featureManager: FeatureInstaller,
    val tabFragmentProvider: TabFragmentProvider,
    val aerobarManager: AerobarManager,
    val markdownParser: MarkdownParser,
) : BaseViewModel() {

    /**
     * Only fetchNpsData writes this here, and only on a successful fetch, so a later failed fetch
     * leaves the previous survey in place.
     */
    var dataSource: NPSData2? = null

    /** The NPS survey of the last good fetch (see fetchSurveyData), null before one. */
    val surveyData: NPSData2? get() = dataSource
    var isRefreshing: Boolean? = null
    /**
     * The whole carousel from the last promo response that had at least one usable banner;
     * removeBannerById edits its item list in place.
     */
    var carouselBanner: CarouselBannerRVData? = null
    /**
     * Derived from carouselBanner by BannerMapBuilder and rebuilt after every change to it;
     * updateCarouselLiveData reads only its "order" and "insights" keys.
     */
    var bannerMap: HashMap<String, CarouselBannerRVData>? = null

    /**
     * Each non-null value from either connection source starts refreshFeatures, and null values
     * are ignored; the callbacks never set a value on this event themselves.
     */
    val refreshTrigger = LiveEvent<Boolean>().apply {
        addSource(LiveConnectionManager.intFlag) { flag: Int? ->
            flag?.let { refreshFeatures() }
        }
        addSource(LiveConnectionManager.boolValue) { flag: Boolean? ->
            flag?.let { refreshFeatures() }
        }
    }
    val aerobarLiveData = aerobarManager.publicItems
    val snackbarEvent = SingleLiveEvent<Int>()
    /**
     * The same object as refreshTrigger, not a copy, so observers of either name see the same
     * events.
     */
    val refreshEvent = refreshTrigger
    val toggleStatusEvent = LiveEvent<Resource<Pair<Int, ResStatusToggleResponse>>>()
    val toggleStatusEventAlias = toggleStatusEvent
    val notificationCount = MutableLiveData<Int>()
    /** The server's notifications (FetchAssetsAndNotifications), listed in the notification centre. */
    val servedNotifications = MutableLiveData<List<com.application.services.partner.data.model.Notification>>()
    /**
     * Banner events remove an asset's aerobar row from the "assets" section; list events add or
     * replace an AerobarData in this list. JSON that fails to parse is logged to Crashlytics and
     * the event is dropped, leaving the list as it was.
     */
    val snippetItems: MediatorLiveData<List<AerobarData?>> = MediatorLiveData<List<AerobarData?>>().apply {
        addSource(LiveConnectionManager.alertEvent) { event: AlertEvent? ->
            if (event is AlertEvent.BannerEvent) {
                val json = event.json
                // nullToEmpty turns a null payload into an empty string, for which Gson returns
                // null, so such an event changes nothing.
                val deserializedObj: AerobarData? = try {
                    GsonHolder.gson
                        .fromJson(json.nullToEmpty(), AerobarData::class.java)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .log("Deserialization error " + ex.message)
                    null
                }
                if (deserializedObj != null) {
                    // An item without an assetId is removed under the empty-string id.
                    aerobarManager.removeItem("assets", deserializedObj.assetId ?: "")
                }
            } else if (event is AlertEvent.ListEvent) {
                val json = event.json
                val deserializedObj: AerobarData? = try {
                    GsonHolder.gson
                        .fromJson(json.nullToEmpty(), AerobarData::class.java)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .log("Deserialization error " + ex.message)
                    null
                }
                if (deserializedObj != null) {
                    // Replaces any existing entry with the same id by the new one
                    val existingItems = snippetItems.value
                        ?.filter { it?.assetId != deserializedObj.assetId }
                        ?: emptyList()
                    // The new item is always appended last, so a replaced item moves to the end:
                    // [A(1), B(2)] plus B'(2) becomes [A(1), B'(2)], and C(3) gives [A(1), B(2),
                    // C(3)].
                    value = existingItems + listOf(deserializedObj)
                }
            }
        }
    }

    val snippetLiveData = MutableLiveData<Boolean>()
    val snippetData = snippetLiveData
    /**
     * Set by updateCarouselLiveData; null means the order screen has no banners to show.
     */
    val orderBannerData =
        MutableLiveData<CarouselBannerRVData?>()
    val insightsBannerData =
        MutableLiveData<CarouselBannerRVData2?>()
    /**
     * Lazy, so WorkManager is looked up only on first use; it yields a Flow of the WorkInfo for
     * the fixed request that scheduleConfigFetch enqueues.
     */
    val workInfoLazy = lazy {
        MerchantApp.getInstance().getWorkManager()
            .getWorkInfoByIdLiveData(FetchConfigWorker.workRequest.id)
            .asFlow()
    }
    val statusToggleData = MutableLiveData<Resource<ResStatusToggleResponse>>()

    /**
     * Fire-and-forget: the result is not read, and the call is cancelled if the ViewModel is
     * cleared first.
     */
    fun acknowledgeAssetImpression(assetId: Int?, assetType: String?, source: String?) {
        viewModelScope.launch {
            repository.acknowledgeModalImpression(assetId, assetType, source)
        }
    }

    fun changeNPSStatus(status: Int) {
        viewModelScope.launch {
            repository.setNPSStatus(status)
        }
    }

    /**
     * Returns null when genericBanners is null or when every banner lacks both an image and a
     * title. The caller then keeps its previous carousel. Each kept banner becomes a
     * CustomBannerData if its type is "dynamic_banner", otherwise a GenericBannerRVData. For
     * example, three banners where one has a blank image and a blank title give a two-item
     * carousel.
     */
    suspend fun buildCarouselBannerData(
        promoBannersResponse: PromoBannersResponse,
    ): CarouselBannerRVData? {
        val isCycleEnabled = promoBannersResponse.isAutoScrollable ?: false
        val bannerItems: List<ListItem>? = promoBannersResponse.genericBanners?.let { banners ->
            // Only banners with an image or a title are shown
            val validBanners = banners.filter { banner ->
                !banner?.uiObject?.imageUrl.isNullOrBlank() || !banner?.uiObject?.title.isNullOrBlank()
            }
            val lst = ArrayList<ListItem>()
            for (banner in validBanners) {
                // The type check already implies that banner and uiObject are non-null, so the !!
                // below cannot throw in this branch.
                val item: ListItem = if (banner?.uiObject?.type == "dynamic_banner") {
                    val bannerId = banner!!.assetId?.toString()
                    val uiObject = banner.uiObject!!
                    val title = TextData(
                        markdownParser.parse(uiObject.title, 1),
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_base,
                            0,
                            R.dimen.sushi_spacing_base,
                        ),
                        maxLines = 1,
                    )
                    val subtitle = TextData(
                        markdownParser.parse(uiObject.subTitle, 1),
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_nano,
                            0,
                            R.dimen.sushi_spacing_base,
                        ),
                        maxLines = 2,
                    )
                    // Only the first button config is used; any further ones are ignored.
                    val buttonData = uiObject.buttonConfig?.firstOrNull()?.let { config ->
                        config.toButtonData().copy(
                            textSize = AppContextHolder.mContext.resources
                                .getDimension(R.dimen.sushi_textsize_200),
                            buttonType = 2,
                            textFontWeight = 500,
                        )
                    }
                    // No background config means no gradient drawable; null is passed on.
                    val gradient = uiObject.background?.let { gradientConfig ->
                        val resources = AppContextHolder.mContext.resources
                        gradientConfig.createDrawable(
                            resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                            BgConfigData(),
                        )
                    }
                    CustomBannerData(
                        bannerId,
                        title,
                        subtitle,
                        buttonData,
                        uiObject.imageUrl,
                        gradient,
                        banner.isDismissible ?: true,
                        banner.acknowledge ?: true,
                        uiObject.deeplink,
                        banner.entityType,
                        banner.entityId,
                        sourceScreen = "order_screen",
                    )
                } else {
                    GenericBannerRVData(
                        banner?.assetId,
                        banner?.uiObject?.imageUrl,
                        banner?.uiObject?.deeplink,
                        banner?.isDismissible ?: true,
                        banner?.entityType,
                        banner?.entityId,
                        banner?.acknowledge,
                    )
                }
                lst.add(item)
            }
            lst
        }
        if (ListUtils2.isEmpty(bannerItems)) return null
        // The tab-to-banner-ids mapping is taken as served; a missing tabsRepresentation gives a
        // null list.
        val list = promoBannersResponse.tabsRepresentation?.map {
            TabsBannerRVData(
                it?.id,
                it?.bannersIds
            )
        }
        return CarouselBannerRVData(isCycleEnabled, bannerItems, list)
    }

    /** Empties the aerobar's [type] section (e.g. "FSSAI" once its ticket is raised) and reposts the bar. */
    fun removeActionItem(type: String) {
        aerobarManager.itemsByType[type] = emptyList()
        aerobarManager.postAllItems()
    }

    /** Replaces the aerobar's [type] section with the aerobar rows among [items] and reposts the bar. */
    fun setAerobars(items: List<Any?>, type: String) {
        // Served aerobars (AerobarData) are made into rows first (SetAerobarsCoroutine).
        val served = items.filterIsInstance<AerobarData>()
        // If any AerobarData is present, the whole call goes to setAerobarRows asynchronously.
        // AeroBarRvData entries in the same list are then dropped: [AerobarData, AeroBarRvData]
        // sends only the first.
        if (served.isNotEmpty()) {
            viewModelScope.launch { setAerobarRows(served, type) }
            return
        }
        // Entries of any other type are discarded, and an empty list clears the section.
        aerobarManager.itemsByType[type] = items.filterIsInstance<AeroBarRvData>()
        aerobarManager.postAllItems()
    }

    /**
     * Only the sections named in the map are replaced; other sections keep their rows, and the bar
     * is posted once after all writes.
     */
    fun putAerobarItems(aerobarListMap: Map<String, List<AeroBarRvData>>) {
        for ((key, list) in aerobarListMap) {
            aerobarManager.itemsByType[key] = list
        }
        aerobarManager.postAllItems()
    }

    fun loadSurveyAerobar() {
        // With no saved survey id the SURVEY section is left as it is, not cleared.
        if (AppPreferences2.getString("survey_id", "").isNotBlank()) {
            val surveyId = AppPreferences2.getString("survey_id", "")
            val title = AppPreferences2.getString("survey_notification_title", "")
            val subtitle = AppPreferences2.getString("survey_notification_subtitle", "")
            val buttonText = AppContextHolder.mContext.getString(R.string.tell_us)
            val resources = AppContextHolder.mContext.resources
            val drawable = resources.getDrawable(
                R.drawable.ic_aerobar_nps,
                AppContextHolder.mContext.theme
            )
            val list: List<AeroBarRvData> =
                listOf(AeroBarRvData(surveyId, null, drawable, title, subtitle, buttonText, true, "SURVEY"))
            // The section always holds one row built from the saved title and subtitle, with the
            // NPS icon and the "tell us" button text.
            aerobarManager.itemsByType["SURVEY"] = list
            aerobarManager.postAllItems()
        }
    }

    /** The index of the tab the user selected last, posted by the bottom navigation. */
    val tabSelection = MutableLiveData<Int>()

    /** The selected tab's position, under the name the tab screens read it by. */
    val currentTabPosition: MutableLiveData<Int>
        get() = tabSelection

    /** The pager adapter made for the tab list, kept here so a later list updates it in place. */
    private var tabsFragmentAdapter: TabbedFragmentPagerAdapterV2? = null

    fun getTabsFragmentAdapter(): TabbedFragmentPagerAdapterV2? = tabsFragmentAdapter

    fun setTabsFragmentAdapter(adapter: TabbedFragmentPagerAdapterV2?) {
        tabsFragmentAdapter = adapter
    }

    /**
     * The NPS notification for the notification centre: one item made from the NPS aerobar data,
     * or null when the data cannot be fetched or carries no aerobar.
     */
    fun fetchNpsData(): LiveData<List<ListItem>?> = liveData {
        // The result is read with getOrNull, so a failed fetch emits null and does not touch
        // dataSource. A survey without npsAerobarData also emits null, but is still stored.
        val result = repository.fetchNPSData()
        val aerobar = result.getOrNull()?.also { dataSource = it }?.npsAerobarData
        emit(
            aerobar?.let {
                listOf(
                    NotificationItemRVData(
                        rawId = "NPS",
                        title = TextData(it.title.orEmpty()),
                        subtitle = TextData(it.subtitle.orEmpty()),
                        clickText = TextData(it.button.orEmpty()),
                        leftIconImageUrl = it.leftIconUrl,
                        type = NotificationCategory.UPDATES,
                    )
                )
            }
        )
    }

    /**
     * The NPS survey for the survey screen: null while loading or on failure, then the fetched
     * survey (also kept in dataSource).
     */
    /** The NPS survey's fetch as its states (FetchNpsDataRoutine); the home's NPS item is made from it. */
    fun fetchNpsResource() = liveData { FetchNpsDataRoutine(this@TabbedActivityViewModel)(this) }

    /**
     * Each call makes a new liveData, which runs the routine when first observed, and maps each
     * emitted Resource to its data, so loading and error states arrive as null.
     */
    fun fetchSurveyData(): LiveData<NPSData2?> =
        liveData { FetchNpsDataRoutine(this@TabbedActivityViewModel)(this) }.map { it.data }

    /**
     * The tab fragments for the given tabs (TabData of the bottom navigation or the floating
     * navigation's items), in their order. Each tab's deeplink host is registered with its index
     * (see getTabIndex), and the tab is the screen of the feature module that serves the host,
     * shown through a placeholder that installs the module when needed.
     */
    fun fragmentList(tabs: List<*>?): List<TabsBaseFragment> {
        // The registry is cleared first so hosts from a previous tab list do not keep stale
        // indices.
        tabFragmentProvider.fragmentRegistry.clear()
        // Indices are positions in the input list, not in the returned one. For tabs [A without
        // deeplink, B with host "order"], the result holds only B's fragment while "order" is
        // registered at 1.
        return tabs.orEmpty().mapIndexedNotNull { index, tab ->
            val deeplink = when (tab) {
                is TabData -> tab.deeplink
                is FloatingBottomNavItemData -> tab.deeplink
                else -> null
            } ?: return@mapIndexedNotNull null
            // A deeplink without a merchant host registers under the empty string and finds no
            // module or screen in the maps below.
            val host = Uri.parse(deeplink).getMerchantHost().orEmpty()
            // If two tabs share a host, the later tab's index overwrites the earlier one.
            tabFragmentProvider.fragmentRegistry[host] = index
            // The B2B landing is the base app's own screen, not a feature module's.
            if (host == "elsavo") return@mapIndexedNotNull HPLandingFragment().apply { arguments = bundleOf("key_is_tab_fragment" to true) }
            // A POS outlet's orders and menu tabs are its POS placeholders, which load the tab's POS details by its id.
            val tabId = (tab as? TabData)?.id ?: (tab as? FloatingBottomNavItemData)?.id
            // If the order module yields no fragment or not a TabsBaseFragment, this falls
            // through: "order" does not start with "menu", so the tab gets the generic placeholder
            // below. The tab id defaults to 0 when absent.
            if (AppPreferences2.isPosRes && host == "order") (PosFeatures.featureNavigation(featureManager, "zmfeatureorder")
                ?.createFragment("POSPlaceHolderFragmnet", bundleOf("tab_id" to (tabId ?: 0))) as? TabsBaseFragment)?.let { return@mapIndexedNotNull it }
            // startsWith matches both "menu" and "menu_v3" hosts.
            if (AppPreferences2.isPosRes && host.startsWith("menu")) return@mapIndexedNotNull PosPlaceHolderMenuFragment().apply { arguments = bundleOf("tab_id" to (tabId ?: 0)) }
            // Hosts missing from TAB_SCREENS pass a null screen; hosts missing from TAB_MODULES
            // pass a null module name.
            FeaturePlaceholderFragment.newInstance(
                TAB_MODULES[host],
                TAB_SCREENS[host],
                bundleOf("deeplink" to deeplink, "arg_hide_back_button" to true),
            )
        }
    }

    /**
     * The served in-app modal and notification (see FetchAssetsAndNotifications), loading first;
     * its aerobars go to snippetItems and its banners to the carousel.
     */
    fun fetchCommunicationAssets() = liveData { FetchAssetsAndNotifications(this@TabbedActivityViewModel)(this) }

    /**
     * Fire-and-forget like acknowledgeAssetImpression; nothing here updates notificationCount or
     * servedNotifications afterwards.
     */
    fun markNotificationRead(notificationId: Int, notificationType: Int) {
        viewModelScope.launch {
            repository.markNotificationRead(notificationId, notificationType)
        }
    }

    /** The tab list (orders UI V1), loading first; see fetchTabsListContinuation. */
    fun fetchTabsList(forceRefresh: Boolean) = liveData {
        fetchTabsListContinuation(forceRefresh) { emit(it) }
    }

    /** The floating navigation's tabs (orders UI V2); see TabsListV2FetchContinuation. */
    fun fetchTabsListV2(lorvaBex: Boolean) = liveData {
        TabsListV2FetchContinuation(lorvaBex, this)
    }

    /** Hands the device data to the Karma SDK (see PushDataToKarmaCoroutine). */
    fun pushDataToKarma() {
        // The package-qualified name is needed because an unqualified call inside this member
        // resolves to the member itself and would recurse.
        com.application.services.partner.ui.viewmodels.pushDataToKarma()
    }

    /**
     * TimingsChangeHandler runs on any completion of the retrying job, including failure or
     * cancellation when viewModelScope is cleared.
     */
    fun refreshFeatures() {
        ConfigManager.launchWithRetry(
            this.viewModelScope
        ).invokeOnCompletion(TimingsChangeHandler(this))
    }

    /**
     * KEEP makes a call while the unique work is still pending or running add nothing, so repeated
     * calls do not queue duplicate fetches.
     */
    fun scheduleConfigFetch() {
        MerchantApp.getInstance().getWorkManager()
            .enqueueUniqueWork(
                "FetchConfigWorker",
                ExistingWorkPolicy.KEEP,
                FetchConfigWorker.workRequest
            )
        // Each call launches a further ConfigFetchObserver coroutine in viewModelScope, even when
        // KEEP added no work.
        viewModelScope.launch(block = ConfigFetchObserver(this))
    }

    fun showAssetAerobar(assetId: String) {
        // Takes the same removeItem path in the "assets" section that a banner event uses in
        // snippetItems.
        aerobarManager.removeItem("assets", assetId)
    }

    fun clearAerobarSection(section: String) {
        aerobarManager.itemsByType[section] = emptyList()
        aerobarManager.postAllItems()
    }

    /**
     * The list work runs on Dispatchers.Default, and updateCarouselLiveData then runs back on
     * viewModelScope's dispatcher. With items "5" and "7", removing 7 leaves ["5"] and rebuilds
     * bannerMap.
     */
    fun removeBannerById(bannerId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // return@withContext leaves only the withContext block, so updateCarouselLiveData
                // still runs and reposts the current map when no carousel exists.
                val banner = carouselBanner ?: return@withContext
                val items = banner.bannerItems ?: return@withContext
                val updatedItems = items.toMutableList()
                    .apply { removeAll { item -> item.getItemId() == bannerId.toString() } }
                carouselBanner?.bannerItems = updatedItems
                bannerMap = withContext(Dispatchers.Default, BannerMapBuilder(this@TabbedActivityViewModel))
            }
            updateCarouselLiveData()
        }
    }

    /**
     * A null response, or one yielding no carousel, leaves carouselBanner, bannerMap and both
     * LiveData unchanged.
     */
    suspend fun setCarouselBannerInfo(promoBannersResponse: PromoBannersResponse?) {
        val response = promoBannersResponse ?: return
        val carouselBannerData = buildCarouselBannerData(response)
        if (carouselBannerData != null) {
            this@TabbedActivityViewModel.carouselBanner = carouselBannerData
            // bannerMap must be rebuilt after carouselBanner is replaced, because
            // updateCarouselLiveData reads only the map.
            this@TabbedActivityViewModel.bannerMap =
                withContext(Dispatchers.Default, BannerMapBuilder(this@TabbedActivityViewModel))
            // The banners' LiveData is set on the main thread (the assets fetch calls this off it).
            withContext(Dispatchers.Main) {
            updateCarouselLiveData()
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateCarouselLiveData() {
        // A map without an "order" entry leaves orderBannerData as it was; an entry with an empty
        // item list clears it to null.
        this.bannerMap?.get("order")?.let {
            if (ListUtils2.isEmpty(it.bannerItems)) {
                orderBannerData.value = null
            } else {
                orderBannerData.value = it
            }
        }

        val insights = bannerMap?.get("insights")
        // Unlike the order case, a missing "insights" entry also clears the LiveData. For example,
        // a map holding only "order" sets insightsBannerData to null.
        if (insights != null && !ListUtils2.isEmpty(insights.bannerItems)) {
            insightsBannerData.value =
                CarouselBannerRVData2(insights.isAutoScroll, insights.bannerItems)
        } else {
            insightsBannerData.value = null
        }
    }

    /**
     * The sheet the printer strip and the Bluetooth prompt open once Bluetooth is on: the order
     * module's Bluetooth devices sheet.
     */
    val currentFragment: Fragment?
        get() = getBluetoothFragment()

    /**
     * Returns null when the order module is not available. currentFragment calls this on every
     * read, so each read issues a new createFragment call.
     */
    fun getBluetoothFragment(): Fragment? {
        val dynamicFeature =
            featureManager.getDynamicFeature("zmfeatureorder")
        return dynamicFeature?.createFragment("BrowseBluetoothDevicesBottomSheet", null)
    }

    /**
     * Returns null for an unknown host and for any host before fragmentList has filled the
     * registry.
     */
    fun getTabIndex(tabKey: String?): Int? {
        return tabFragmentProvider.fragmentRegistry[tabKey] as Int?
    }

    fun clearEmptyItems(tabConfig: TabConfigInfos) {
        // Reassigns the tab list only when it has entries
        tabConfig.tabList.takeIf { it.isNotEmpty() }?.let { tabConfig.tabList = it }
    }

    /**
     * The fallback always has two tabs, orders (id 1) and menu (id 2), and sends a
     * "bottom_tabs_fallback" event with the restaurant id.
     */
    fun buildFallbackConfig(): TabConfigInfos {
        val list = ArrayList<TabData>()
        val ordersTitle = AppContextHolder.getString(R.string.orders)
        val ordersIcon = AppContextHolder.getString(R.string.icon_orders_new)
        list.add(TabData(1, "partnerapp://order", ordersTitle, ordersIcon, false, true))
        val menuTitle = AppContextHolder.getString(R.string.menu)
        val menuIcon = AppContextHolder.getString(R.string.icon_menu_new)
        list.add(TabData(2, "partnerapp://menu_v3", menuTitle, menuIcon, false))
        val selectedColor = AppContextHolder.getString(R.color.sushi_red_500)
        val unselectedColor = AppContextHolder.getString(R.color.sushi_merchant_grey_400)
        val ss = arrayOf(AppPreferences2.getResId())
        AnalyticsEvent("bottom_tabs_fallback", ss).send()
        return TabConfigInfos(list, selectedColor, unselectedColor)
    }

    /**
     * Each call makes a separate liveData, and the SFA routine runs when it is first observed.
     */
    fun fetchTabDataAsync(identifier: String?) =
        liveData<Resource<InitiateSFAResponse>> { with(InitiateSfaCoroutine(this@TabbedActivityViewModel, null, null, identifier)) { invoke() } }

    fun showErrorState(
        status: Int,
        action: String?,
        reasonText: String = "",
        reasonId: Int = 0,
        closeDuration: Int = 0,
        position: Int = 0,
        extra: String? = null,
    ) {
        // The loading state is posted before the coroutine starts, so observers see it even if the
        // toggle finishes at once.
        toggleStatusEvent.postValue(Resource.loading())
        // The routine takes position before the reason fields, an order that differs from this
        // method's parameters; keep the positional arguments aligned when changing either.
        viewModelScope.launch(
            block = ToggleRestaurantStatusCoroutine(
                status,
                action,
                position,
                reasonText,
                reasonId,
                closeDuration,
                extra,
                this
            )
        )
    }

    companion object {
        /** The feature module that serves each tab, by the tab deeplink's host. */
        private val TAB_MODULES = mapOf(
            "order" to "zmfeatureorder",
            "menu_v3" to "zmfeaturemenu",
            "menu" to "zmfeaturemenu",
            "support" to "zmfeaturesupport",
            "owner-hub" to "zmfeaturestats",
            "insights" to "zmfeaturestats",
            "growth" to "zmfeaturepromos",
        )

        /** The screen of the module each tab opens, where the module's default is not the one. */
        private val TAB_SCREENS = mapOf(
            "order" to "OrdersFragment",
            "owner-hub" to "LorvaBexHomeFragment",
        )

        /**
         * Scoped to the activity, so every fragment of the same activity receives one shared
         * instance; a null activity gives null.
         */
        fun forActivity(activity: FragmentActivity?): TabbedActivityViewModel? {
            return if (activity != null) {
                ViewModelProvider(activity, PartnerViewModelFactory(activity.application))[TabbedActivityViewModel::class]
            } else {
                null
            }
        }

        /**
         * Built entirely from FloatingBottomNavConfig defaults, with the icon color config passed
         * for both of the first two slots. Every call sends a "bottom_tabs_v2_fallback" analytics
         * event.
         */
        fun buildDefaultTabs(): TabUIConfigV2 {
            val colorConfig = FloatingBottomNavConfig.defaultIconColorConfig
            val bgConfig = FloatingBottomNavConfig.defaultBgConfig
            val textConfig = FloatingBottomNavConfig.defaultBadgeConfig
            val bucket = FloatingBottomNavConfig.defaultSurfaceColor
            val data = BucketData(bucket)
            val selectedColorConfig = ColorConfig(bucketData = data)
            val zMBgConfig = ZMBgConfig(selectedColorConfig)
            val items = FloatingBottomNavConfig.defaultTabs
            val navData = FloatingBottomNavConfig(
                colorConfig,
                colorConfig,
                zMBgConfig,
                bgConfig,
                textConfig,
                tabs = items
            )
                .buildNavData()
            val tabConfig = TabUIConfigV2(navData)
            val ss = arrayOf("bottom_tabs_v2_fallback", AppPreferences2.getResId())
            AnalyticsEvent("bottom_tabs_fallback", ss).send()
            return tabConfig
        }

        /**
         * Always returns success and always sends the api-error event first. With a blank saved
         * config it sends that event and the v2 fallback event. If parsing or buildNavData throws,
         * it sends three events (api error, parsing error, v2 fallback) and returns the defaults.
         */
        fun loadTabsFallback(isNetworkError: Boolean): Resource<TabUIConfigV2> {
            val ss = arrayOf(
                "bottom_tabs_v2_api_error",
                isNetworkError.toString(),
                AppPreferences2.getResId()
            )
            AnalyticsEvent("bottom_tabs_fallback", ss).send()
            val tabConfig = try {
                val savedConfig = AppPreferences2.getString("02_tab_data_v2", "")
                if (savedConfig.isBlank()) {
                    buildDefaultTabs()
                } else {
                    val navData = AppUtils2.getGson()
                        .fromJson(savedConfig, FloatingBottomNavConfig::class.java)
                        .buildNavData()
                    TabUIConfigV2(navData)
                }
            } catch (e: Throwable) {
                val errorArgs = arrayOf("bottom_tabs_v2_parsing_error", AppPreferences2.getResId())
                AnalyticsEvent("bottom_tabs_fallback", errorArgs).send()
                buildDefaultTabs()
            }
            return Resource.success(tabConfig)
        }
    }

}
