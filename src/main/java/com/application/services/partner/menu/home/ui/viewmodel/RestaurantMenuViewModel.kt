/*
 * Drives the partner menu screen: it loads a restaurant's menu through the repository, turns it
 * into list rows with the data curator and the add-ons curator, and publishes rows, header,
 * filters, loader state and one-shot events as LiveData for the screen to observe. A load keeps
 * the full row list in originalDataList and displayDataList. updateDisplayList then picks what
 * itemsLiveData shows for the selected tab: every row for "tab_all_items", or the add-on status
 * rows plus the rows up to the tab strip for "tab_add_ons". Row taps, renderer actions and filter
 * changes come back through the listener interfaces this class implements, and they become
 * analytics events, repository calls or HomeAction events. Deletes and stock changes go to the
 * repository in viewModelScope and ask for a reload through refreshEvent when they succeed, while
 * updateMutex keeps a list rebuild and a category read from overlapping.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.CompoundButton
import com.application.services.partner.data.model.order.DialogData
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.addons.MenuAddOnsOOSIntroBottomSheet
import com.application.services.partner.menu.addons.MenuAddOnsOOSUseCases
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.fragment.MenuScreenCallbacks
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.usecases.MenuWithInventoryUseCases
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.ItemBinder
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.BindContext2
import com.application.services.uikit.snippet.CardMetricDetailRvData as ScoreSnippetData
import com.application.services.uikit.snippet.FilterListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.renderer.MenuCategoryRenderer
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.menu.home.ui.model.FilterRVData2
import com.application.services.partner.menu.home.helper.ItemTagHelper
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.helper.RestaurantMenuDataCurator
import com.application.services.partner.menu.addons.MenuAddOnsCurator
import com.application.services.partner.menu.zomatogallery.GalleryResultListener
import com.application.services.partner.menu.addons.MenuAddOnsView
import com.application.services.partner.menu.home.ui.HomeAction.ListRowCount
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.network.response.PhotoPickerOptionData
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.menu.home.network.model.MenuScoreBannerData
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.utils.machinelearning.models.MLSupportData
import com.application.services.partner.menu.catalogue.ui.model.RestaurantMenuMainData
import com.application.services.partner.menu.home.network.response.MenuInfoResponse
import com.application.services.uikit.utils.LayoutConfigData
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Collections

/**
 * Takes the repository, the use cases and the curators it drives; the same repository is also
 * handed to MenuBaseViewModel.
 */
class RestaurantMenuViewModel(
    val repository: RestaurantMenuRepoImpl,
    private val menuWithInventoryUseCases: MenuWithInventoryUseCases,
    val dataCurator: RestaurantMenuDataCurator,
    val menuAddOnsCurator: MenuAddOnsCurator,
    private val addOnsUseCases: MenuAddOnsOOSUseCases,
    val markdownParser: MarkdownParser,
    val featureManager: FeatureInstaller
) :
    MenuBaseViewModel(repository), HomeActionListener, ItemActionListener,
    DateRangeRenderer.DateRangeListener, MenuCategoryRenderer.CategoryActionListener, MenuAddOnsView,
    MenuScoreDetailsFragment.ResultCallback, MenuScreenCallbacks,
    GalleryResultListener, ItemBinder {

    companion object {
        const val NO_INDEX = 0
    }

    /** The menu repository under the name the coverage loader uses. */
    internal val restaurantMenuRepo: RestaurantMenuRepoImpl
        get() = repository

    /** The shared menu and inventory use cases (the stock update toast's text). */
    val inventoryUseCases: MenuWithInventoryUseCases
        get() = menuWithInventoryUseCases

    /** Gives up the menu edit lock this outlet holds (the server finds it from the session). */
    fun releaseMenuLock() {
        // Runs in viewModelScope, so the release is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { releaseMenuLockCoroutine(this@RestaurantMenuViewModel) }
    }

    /**
     * The item the last edit, flag or toggle action was about; the stock analytics in
     * updateItemInStockVisibility read its name and id, and several row handlers set it only when
     * the item is editable.
     */
    var selectedItem: MenuItemRVData? = null
    /**
     * The category whose sub-categories deleteSubCategory acts on; its service role picks the
     * menu, delivery when it is null.
     */
    var selectedCategory: MenuCategoryRVData? = null

    /**
     * Readies the item the editor opens on: it becomes this screen's selected item. No item
     * details call is known, so nothing is fetched ahead.
     */
    fun prefetchItemDetails(item: MenuItemRVData) {
        selectedItem = item
    }
    /**
     * The raw menu of the last successful load; findCatalogue, getMatchingTitles and the add-on
     * events read its catalogues and categories, and it stays null until a load returns a menu.
     */
    var menuResponse: MenuResponse? = null
    /**
     * The whole response of the last successful load, set even when that response carries no menu.
     */
    var menuDetails: RestaurantMenuDataCuratorModel? = null

    /** The loaded menu with its info ([menuDetails]), under the name the toolbar reads. */
    val menuResponseWrapper: RestaurantMenuDataCuratorModel? get() = menuDetails
    /**
     * The text the list is filtered by; searchInternal compares a new query's length against it,
     * and a pull or auto refresh reruns the search while it is not blank.
     */
    var searchQuery: String? = null
    /**
     * Edit settings of the loaded menu; a load reads the poll time and the add-ons switch from
     * this same object.
     */
    var restaurantInfo: MenuEditable? = null

    /** The menu's edit settings ([restaurantInfo]) under the names the menu bar and the item screens read. */
    val menuConfig: MenuEditable? get() = restaurantInfo
    val menuSettings: MenuEditable? get() = restaurantInfo
    /**
     * The filter a load hands to buildCatalogueModel; while it is set, a pull or auto refresh
     * reruns the search.
     */
    var activeFilter: FilterRVData? = null
    var savedState: Bundle? = null
    /**
     * Filter strip callbacks: clearing runs filterButtonClick and a chip change runs
     * filterSelected, each launched in viewModelScope so the caller returns without waiting.
     */
    val filterListener = object : FilterListener {
        override fun onApply() {
        }

        override fun onClear() {
            viewModelScope.launch { onFilterButtonClick() }
        }

        override fun onFilterChanged(filterData: FilterRVData, isChecked: Boolean) {
            viewModelScope.launch { onFilterSelected(filterData, isChecked) }
        }
    }

    /**
     * The rows the list shows, wrapped with a load status; fetchRestaurantMenu posts loading with
     * the old rows kept, and updateDisplayList posts the final rows.
     */
    val itemsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * Result of a stock toggle: the row position, a second slot that is always 0 here, and the
     * entity type paired with the new in-stock state.
     */
    val itemStockUpdateLiveData = MutableLiveData<Resource<Triple<Int, Int, Pair<String?, Boolean>>>>()
    val scrollPositionLiveData = MutableLiveData<Resource<Pair<Int, Int>>>()
    /**
     * Asks the screen to reload the menu; it is posted true after deletes and stock updates
     * succeed.
     */
    val refreshEvent = SingleLiveEvent<Boolean>()
    val categoryEvent = SingleLiveEvent<Resource<MenuCategoryRVData>>()
    val headerLiveData = MutableLiveData<RestaurantRVData>()
    val secondaryInfoHeaderLiveData = MutableLiveData<MenuFabData>()
    val menuSecondaryInfoLiveData = MutableLiveData<MenuSecondaryInfo>()
    /** The menu's secondary info, under the name the menu screen observes. */
    val secondaryInfoLiveData: LiveData<MenuSecondaryInfo> get() = menuSecondaryInfoLiveData
    /**
     * The kind of load in progress: success at once when rows are already shown for a normal load,
     * loading otherwise, and error when a load fails with nothing cached.
     */
    val requestTypeLiveData = MutableLiveData<Resource<LoadState>>()
    /**
     * The same object as requestTypeLiveData, under a second name.
     */
    val requestTypeState = requestTypeLiveData

    val mlModelsLiveData = MutableLiveData<List<MLSupportData>>()
    val mlModelsState = mlModelsLiveData

    val itemClickEvent = SingleLiveEvent<MenuItemRVData>()
    val rendererEvent = SingleLiveEvent<MenuCategoryRenderer.CategoryAction>()
    val categorySelectEvent = SingleLiveEvent<MenuCategoryRVData>()
    val indexEvent = SingleLiveEvent<Int>()
    val durationEvent = SingleLiveEvent<Long>()
    val toggleEvent = SingleLiveEvent<Boolean>()
    val reloadEvent = SingleLiveEvent<Boolean>()
    val scrollEvent = SingleLiveEvent<Pair<Int, Int>>()
    val scrollEventState = scrollEvent

    /**
     * The full row list of the last load, replaced only when the curator returns rows; it is a
     * synchronized list, and iterating it still needs a lock on the list itself, as
     * getAllCategories takes.
     */
    val originalDataList = Collections.synchronizedList(ArrayList<ListItem>())
    /**
     * The add-on status rows built by menuAddOnsCurator on each load; the add-ons tab places them
     * ahead of its other rows.
     */
    var filteredDataList = emptyList<ListItem>()
    /**
     * Snapshot of the full rows the all-items tab is drawn from; the add-ons tab stores its full
     * input here too, so switching back to all items restores every row.
     */
    var displayDataList = emptyList<ListItem>()

    var initialLoad = true
    // Mutex for thread safety
    val fetchMutex = Mutex()
    /**
     * Held while a load rebuilds originalDataList and while getAllCategories reads it, so a
     * category read never sees a half-replaced list.
     */
    val updateMutex = Mutex()

    /**
     * Passed to buildCatalogueModel on every load, so the same map carries across reloads.
     */
    val stockVisibilityMap = hashMapOf<String, Boolean>()
    val TAG = RestaurantMenuViewModel::class.java.simpleName
    /**
     * updateDisplayList handles "tab_all_items" and "tab_add_ons"; any other id makes it post an
     * empty list.
     */
    var selectedTab: String = "tab_all_items"

    /**
     * True while a load is pending; updateDisplayList sets it to false, and showLoaderEvent and
     * hideLoaderEvent split its values.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val oosLiveData = MutableLiveData<Resource<MenuOOSData>>()
    val oosState = oosLiveData

    val addOnsEvent = LiveEvent<Pair<ModifierGroup?, List<Catalogue>?>>()
    val addOnsState = addOnsEvent

    val menuItemEventLiveData = SingleLiveEvent<HomeAction>()
    val menuItemEventState = menuItemEventLiveData

    // The menu screen reads the list, the loader and the scroll target under these names.
    val menuItemsLiveData = MediatorLiveData<List<ListItem>?>().apply {
        addSource(itemsLiveData) { value = it.data }
    }
    val showLoaderEvent = MediatorLiveData<Boolean>().apply {
        // Passes only true values, so observers of this event only ever see a show.
        addSource(loadingLiveData) { if (it == true) value = it }
    }
    val hideLoaderEvent = MediatorLiveData<Boolean>().apply {
        // Passes false and null, so a hide arrives as soon as an observer attaches, since
        // loadingLiveData starts at false.
        addSource(loadingLiveData) { if (it != true) value = it }
    }
    val scrollToPositionLiveData = MediatorLiveData<Int>().apply {
        // Keeps the target row and drops the offset that scrollEvent carries.
        addSource(scrollEvent) { value = it.first }
    }
    val argsReceivedEvent = SingleLiveEvent<Bundle?>()
    // Actions for the screen, keyed by name ("download_ml_models" with the model to fetch).
    val actionEvent = SingleLiveEvent<Pair<String, Any>>()

    // What the menu screen observes and sets besides the list.
    val filterInteractionListener = FilterInteractionListenerImpl()

    /** The filter strip's listener: [filterListener]'s actions, with a chip tap as onFilterClicked. */
    inner class FilterInteractionListenerImpl : FilterListener by filterListener {
        fun onFilterClicked(filterData: FilterRVData, isChecked: Boolean) = filterListener.onFilterChanged(filterData, isChecked)
    }
    val filtersLiveData = MutableLiveData<List<FilterRVData>>()
    val disclaimerLiveData = MutableLiveData<String?>()
    val photoUploadEvent = SingleLiveEvent<String?>()
    val tooltipEvent = SingleLiveEvent<Boolean>()
    val openItemImageEvent = SingleLiveEvent<MenuItemRVData?>()
    val stockToggleEvent = SingleLiveEvent<MenuOOSData>()
    val openMultiPhotoEvent = SingleLiveEvent<MenuItemRVData>()
    val updateStockEvent = SingleLiveEvent<MenuOOSData>()
    val deleteCategoryEvent = SingleLiveEvent<MenuCategoryRVData>()
    val itemStockUpdate = SingleLiveEvent<MenuOOSData>()
    val errorEvent = SingleLiveEvent<String?>()
    val addOnItemUpdate = SingleLiveEvent<Int>()
    val addOnCategoryUpdate = SingleLiveEvent<Int>()
    val addOnGroupUpdate = SingleLiveEvent<Int>()
    val addOnGroupCategoryUpdate = SingleLiveEvent<Int>()
    val scrollToItemEvent = SingleLiveEvent<Int>()

    /** The menu button shows while the curator gives it entries (the categories to jump to). */
    val menuFabLiveData = MediatorLiveData<Boolean>().apply {
        // A null header gives false as well, so the button stays hidden until the curator returns
        // entries.
        addSource(secondaryInfoHeaderLiveData) { value = !it?.items.isNullOrEmpty() }
    }

    /** A tapped category scrolls the list to its row (-1 when the list does not hold it). */
    val scrollToCategoryEvent = MediatorLiveData<Int>().apply {
        // The index is looked up in the rows shown at tap time, so after a tab switch that dropped
        // the category it is -1.
        addSource(categorySelectEvent) { value = indexOfCategory(it.categoryId, itemsLiveData.value?.data ?: emptyList()) }
    }

    var shouldShowTooltip = true
    var shouldShowMenuScore = true
    val menuScoreConfig = MenuScoreConfig()

    /**
     * A deeplink action ("deeplink_action", "item_id") kept until the screen is resumed: the
     * [savedState] the list's deeplink scroll (DeepLinkScrollTask) reads once the list holds the item.
     */
    var pendingDeeplinkAction: Bundle?
        get() = savedState
        set(value) { savedState = value }

    /** The menu score settings of the screen: with autoSync the score is refreshed when the tab is left. */
    class MenuScoreConfig(var autoSync: Boolean = false)

    /**
     * Runs the pending deeplink action once the list holds its item: "scroll_to_item" scrolls to
     * the item, "show_multi_photo_update_screen" opens its photos.
     */
    fun consumeDeeplinkAction() {
        /**
         * Without a pending action or loaded rows it returns and keeps the action, so a later call
         * made after the list loads can still run it.
         */
        val action = pendingDeeplinkAction ?: return
        val items = itemsLiveData.value?.data ?: return
        /**
         * Cleared before acting, so an action runs only once, even when its item is not found.
         */
        pendingDeeplinkAction = null
        /**
         * findItemPosition gives (null, -1) for an item id the rows do not hold, so neither branch
         * below fires for a missing item.
         */
        val (item, position) = findItemPosition(action.getString("item_id"), items)
        when (action.getString("deeplink_action")) {
            "scroll_to_item" -> if (position >= 0) scrollToItemEvent.value = position
            "show_multi_photo_update_screen" -> item?.let { openMultiPhotoEvent.value = it }
        }
    }

    /** Asks the server for the menu score again. */
    suspend fun syncMenuScore() {
        repository.getMenuScoreDetails(false)
    }

    fun refreshMenuScore() {
        viewModelScope.launch { syncMenuScore() }
    }

    /**
     * Deletes one category; a null service role counts as delivery, and every outcome is reported
     * through categoryEvent (the deleted category on success).
     */
    suspend fun deleteCategory(category: MenuCategoryRVData) {
        // Loading is posted first and the value is set directly, so this must be called on the
        // main thread.
        categoryEvent.value = Resource.loading()
        // The delete goes through uploadCatalogue with the category id and the entity type
        // "CATEGORY"; buildMenuRequest decides the request's form.
        val result = repository.uploadCatalogue(
            buildMenuRequest(arrayListOf(category.categoryId), category.serviceRole ?: OrderType2.DELIVERY, "CATEGORY")
        )
        // Success is judged by the Result alone; the response's status is not read here.
        result.onSuccess { categoryEvent.value = Resource.success(category) }
        result.onFailure { categoryEvent.value = Resource.error(it.message) }
    }

    /**
     * Deletes the sub-categories [subCategoryIds] from the [orderType] menu (delivery when not
     * known): loading, then the response, or an error with its message; a success also refreshes
     * the menu.
     */
    fun deleteMenuSubLevel(subCategoryIds: List<String>, orderType: OrderType2?): LiveData<Resource<Any?>> = liveData {
        // Runs only while the returned LiveData is observed, inside the liveData builder's scope.
        emit(Resource.loading())
        val result = repository.uploadCatalogue(
            buildMenuRequest(subCategoryIds, orderType ?: OrderType2.DELIVERY, "SUB_CATEGORY")
        )
        val data = result.getOrNull()
        // Both conditions must hold: a failed Result and a response with any other status both
        // fall to the error branch.
        if (result.isSuccess && data?.status == "success") {
            refreshEvent.value = true
            emit(Resource.success(data))
        } else {
            // The server's message comes first; the exception's message is used only when there is
            // no response, since a failed Result gives data null.
            emit(Resource.error(data?.message ?: result.exceptionOrNull()?.message))
        }
    }

    /**
     * Deletes one sub-category of the selected category. Only a response whose status is
     * "success" counts; it asks for a refresh, anything else shows the message.
     */
    fun deleteSubCategory(subCategory: MenuSubCategoryRVData) {
        viewModelScope.launch {
            val result = repository.uploadCatalogue(
                buildMenuRequest(
                    arrayListOf(subCategory.subCategoryId),
                    selectedCategory?.serviceRole ?: OrderType2.DELIVERY,
                    "SUB_CATEGORY"
                )
            )
            // Only a status of exactly "success" triggers the reload; a response with any other
            // status shows its own message, which may be null.
            result.onSuccess { data ->
                if (data?.status == "success") refreshEvent.value = true else errorEvent.value = data?.message
            }
            result.onFailure { errorEvent.value = it.message }
        }
    }

    /**
     * Deletes a menu item (the item details sheet's delete; [position] is its row). Sent as the
     * sub-categories are, with the entity type "CATALOGUE"; a "success" status asks for a refresh,
     * anything else shows the message.
     */
    fun deleteMenuItem(item: MenuItemRVData?, position: Int) {
        // A null item does nothing.
        val menuItem = item ?: return
        viewModelScope.launch {
            val result = repository.uploadCatalogue(
                buildMenuRequest(arrayListOf(menuItem.itemId), menuItem.kind ?: OrderType2.DELIVERY, "CATALOGUE")
            )
            result.onSuccess { data ->
                if (data?.status == "success") refreshEvent.value = true else errorEvent.value = data?.message
            }
            result.onFailure { errorEvent.value = it.message }
        }
    }

    /** The menu picked on the menu switch sheet ("selected_input_items", its value the order type) is loaded. */
    fun onMenuTypeSelected(bundle: Bundle) {
        // Only the first entry marked selected is used; without one, nothing loads.
        val selected = bundle.getParcelableArrayList<InputSelectionItem>("selected_input_items")
            ?.firstOrNull { it.isSelected } ?: return
        // getOrderType falls back to "DELIVERY_TAKEAWAY" unless the order type switch is on.
        fetchRestaurantMenu(null, LoadState.NORMAL, getOrderType(selected.value))
    }

    /** The categories of the menu for an order type. */
    suspend fun getCategories(orderType: OrderType2?): List<MenuCategoryRVData> = getAllCategories(orderType)

    /** The categories of the menu for an order type, as the add-item flow offers them ([getCategories]). */
    suspend fun getCategoryItems(orderType: OrderType2?): List<MenuCategoryRVData> = getCategories(orderType)
    /** The item tag checks the menu screen uses (freebie items). */
    val itemTagHelper: ItemTagHelper get() = ItemTagHelper

    // The curators under the names the menu screen reads.
    val menuRepository: RestaurantMenuRepoImpl get() = repository
    val addOnsCurator: MenuAddOnsCurator get() = menuAddOnsCurator
    val menuDataCurator: RestaurantMenuDataCurator get() = dataCurator

    /** The curator that builds the menu's status strip (menuHorizontalListCoroutine). */
    val horizontalListHelper: RestaurantMenuDataCurator get() = dataCurator

    var appBarState: AppBarStateChangeListener.AppBarState = AppBarStateChangeListener.AppBarState.EXPANDED
    var appBarExpanded = true

    /** Reloads the menu for [orderType] as a normal load (the item info screen's retry). */
    fun refreshMenu(context: Context?, orderType: String?) = fetchRestaurantMenu(context, orderType = orderType)

    /**
     * Loads the menu for an order type and rebuilds every list the screen observes. On failure
     * with rows already loaded it reposts them; with no rows it posts the error. On success it
     * stores the response and builds the add-on rows. Then, under updateMutex, it rebuilds the
     * catalogue, header, filters and rows, reruns an active search on a pull or auto refresh, and
     * sets the poll interval and the no-content state.
     */
    fun fetchRestaurantMenu(
        context: Context?,
        requestType: LoadState = LoadState.NORMAL,
        orderType: String?
    ) {
        // Keeps the current rows inside the loading state, so the list does not blank out while
        // fetching.
        itemsLiveData.value = Resource.loading(itemsLiveData.value?.data)

        // A normal reload over rows already shown is reported as success at once; a first load or
        // a refresh reports loading.
        requestTypeLiveData.value =
            if (itemsLiveData.value?.data != null && requestType == LoadState.NORMAL) {
                Resource.success(requestType)
            } else {
                Resource.loading(requestType)
            }

        // Clears any earlier no-content view before the fetch starts.
        showNoContent(null)
        viewModelScope.launch {
            // A null order type loads "DELIVERY_TAKEAWAY".
            val result = repository.fetchRestaurantMenuData(orderType ?: "DELIVERY_TAKEAWAY")
            result.exceptionOrNull()?.let { throwable ->
                if (originalDataList.isNotEmpty()) {
                    requestTypeLiveData.value = Resource.success(requestType)
                    itemsLiveData.value =
                        Resource.success(originalDataList)
                } else {
                    requestTypeLiveData.value = Resource.error(throwable.message, requestType)
                    itemsLiveData.value = Resource.error(throwable.message, null)
                    showError(throwable)
                }
            }
            // Stops after a failure; the branch above has already posted its state.
            val response = result.getOrElse { return@launch }
            menuDetails = response
            // A response without a menu stops here after menuDetails is set, with the rows and the
            // request state left as they were posted above.
            val menu = response.menuResponse ?: return@launch
            this@RestaurantMenuViewModel.menuResponse = menu
            requestTypeLiveData.value = Resource.success(requestType)
            restaurantInfo = menu.menuEditable
            // Anything but an explicit true turns add-ons off.
            menuAddOnsCurator.addOnsEnabled = menu.menuEditable?.isAddOnsEnabled == true
            val modifierGroups = menuResponse?.menuData?.modifierGroup ?: emptyList()
            val addOnsData = menuResponse?.menuData?.catalogues ?: emptyList()
            // The add-on rows are built outside the lock from the new menu's modifier groups and
            // catalogues, with a bottom spacing dimension for the list.
            filteredDataList = menuAddOnsCurator.fetchMenuStatus(
                modifierGroups,
                com.application.services.partner.zmfeaturemenu.R.dimen.addons_list_bottom_spacing,
                addOnsData
            )

            // Everything from here that reads or replaces originalDataList runs under updateMutex.
            updateMutex.withLock {
                // The curator gets a snapshot copy of the current rows, not the live list, along
                // with the visibility map and the active filter.
                val catalogue =
                    dataCurator.buildCatalogueModel(
                        response,
                        stockVisibilityMap,
                        originalDataList.toList(),
                        activeFilter,
                        context,
                        orderType ?: "DELIVERY_TAKEAWAY"
                    )
                headerLiveData.value = catalogue?.header
                secondaryInfoHeaderLiveData.value = dataCurator.getHeaderData()
                menuSecondaryInfoLiveData.value =
                    dataCurator.buildSecondaryInfo(response, menu.secondaryInfo)
                filtersLiveData.value = dataCurator.fetchFilterList(true, false)

                // The raw orderType, null included, goes to OrderType2.from, not the defaulted
                // value used for the fetch.
                toggleEvent.value = dataCurator.isSectionVisible(OrderType2.from(orderType))
                val items = catalogue?.items
                // A null item list keeps the previous rows instead of clearing them.
                if (items != null) {
                    originalDataList.clear()
                    originalDataList.addAll(items)
                }
                // The all-items tab draws from this copy, so it must be set before
                // updateDisplayList runs.
                displayDataList = originalDataList.toList()
                when (requestType) {
                    // Only refreshes reapply an active search or filter; searchMenu launches its
                    // own coroutine and is not awaited here.
                    LoadState.PULL_TO_REFRESH, LoadState.AUTO_REFRESH -> {
                        if (!searchQuery.isNullOrBlank() || activeFilter != null) {
                            searchMenu(searchQuery)
                        }
                    }
                    else -> {}
                }
                // Publishes the rows for the selected tab; the no-content check below reads the
                // value it sets.
                updateDisplayList(originalDataList)

                // pollTime is taken as seconds: 30 gives 30000 ms, and a missing poll time gives
                // 0.
                durationEvent.value =
                    (menu.menuEditable?.pollTime ?: 0L) * 1000

                // An empty or missing list shows the no-menu-items message; otherwise the
                // no-content view is cleared.
                if (!itemsLiveData.value?.data.isNullOrEmpty()) {
                    showNoContent(null)
                } else {
                    showNoContent(
                        NoContentViewStateData.create(
                            type = 3,
                            title = AppContextHolder.mContext.resources.getString(R.string.no_menu_items_to_show)
                        )
                    )
                }

                val isImageStockCheckEnabled =
                    response.menuInfo?.isStockImageCheckEnabled == true
                // Saved under "is_stock_image_check_enabled"; a missing value is saved as false.
                AppPreferences2.putBoolean2("is_stock_image_check_enabled", isImageStockCheckEnabled)
                mlModelsLiveData.value = response.menuInfo?.mlModels
                disclaimerLiveData.value = response.menuInfo?.disclaimerTxt
            }
        }
    }

    override fun onArgsReceived(bundle: Bundle) {
        argsReceivedEvent.value = bundle
    }

    override fun onFilterResult(bundle: Bundle) {
        filterResultEvent.value = bundle
    }

    override fun trackSearchTap() {
        AnalyticsEvent(
            "menu_search_tap",
            "menu_screen",
            AppPreferences2.getResId(),
            AppPreferences2.getUserId()
        ).send()
    }

    override fun onPhotoPicked(arg: Bundle) {
        photoPickedEvent.value = arg
    }

    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        onItemChangedInternal(item, position, tag)
    }

    /**
     * Handles row callbacks by tag; only "bottom_right_text_click" is acted on, and every other
     * tag is ignored.
     */
    private fun onItemChangedInternal(item: ListItem?, position: Int, tag: String?) {
        when (tag) {
            "bottom_right_text_click" -> {
                // The image snippet's extra data must be a Pair of the menu item and a flag;
                // anything else returns.
                val rightSnippetData =
                    ((item as? ImageSnippetData)?.extraData as? Pair<*, *>) ?: return

                val data = rightSnippetData.first as MenuItemRVData
                // Opens the item only when it is editable and the pair's flag is true.
                if (data.isEditable == true && rightSnippetData.second as Boolean) {
                    selectedItem = data
                    itemClickEvent.value = data
                }
            }
        }
    }

    /**
     * Tab strip selection: the first selected tab wins, and reselecting the current tab returns
     * before anything is redrawn or tracked.
     */
    override fun bind(tabData: BindingContext) {
        val tabs = (tabData?.tabs ?: return)

        val selectedTab = tabs.firstOrNull { it.isSelected == true } ?: return
        val id = selectedTab.id
        if (id == this.selectedTab) return
        this.selectedTab = id
        // The rows currently shown are passed in; the add-ons tab slices them, while the all-items
        // tab ignores them and redraws from displayDataList.
        val outputList = itemsLiveData.value?.data ?: emptyList()
        updateDisplayList(outputList)

        // Tracked with the id of the newly selected tab.
        AnalyticsEvent(
            "event_menu_tab_tap",
            "menu_screen",
            AppPreferences2.getResId(),
            this.selectedTab
        ).send()
    }

    override fun dispatch(menuItemEvent: HomeAction) {
        onMenuItemAction(menuItemEvent)
    }

    override fun onCategoryClicked(category: MenuCategoryRVData) {
        categorySelectEvent.value = category
    }

    override fun onCategoryAction(action: MenuCategoryRenderer.CategoryAction) {
        rendererEvent.value = action
    }

    /**
     * Turns renderer actions into state and events. Many cases forward the action to
     * menuItemEventLiveData for the screen, some only for editable items, and some also log
     * analytics or start a repository call.
     */
    private fun onMenuItemAction(menuItemEvent: HomeAction) {
        when (menuItemEvent) {
            is ListRowCount -> {
                (menuItemEvent.data as? MenuItemRVData)?.let {
                    selectedItem = it
                    // isOpen false means the toggle is being turned on: isOpen=false logs
                    // "recommended_toggle_on_tap", while true or null logs the off event.
                    val isRecommended = it.isOpen
                    val eventName = if (isRecommended != null && !isRecommended) {
                        "recommended_toggle_on_tap"
                    } else {
                        "recommended_toggle_off_tap"
                    }
                    //Analytics Event
                    AnalyticsEvent(
                        eventName,
                        "menu_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId(),
                        it.shortName,
                        it.itemId
                    ).send()
                    viewModelScope.launch {
                        // The toggle itself runs in a coroutine, using the row position taken from
                        // the action.
                        toggleItemRecommendation(it, menuItemEvent.listPosition)
                    }
                }
            }

            is HomeAction.ItemInfoMessage -> {
                menuItemEventLiveData.value = menuItemEvent
            }

            is HomeAction.ListItemFlag -> {
                (menuItemEvent.listData as? MenuItemRVData)?.let {
                    selectedItem = it
                    menuItemEventLiveData.value = menuItemEvent
                }
            }

            is HomeAction.MenuItem2 -> {
                val data = menuItemEvent.menuItem as? MenuItemRVData
                // Items that are not editable are dropped, with no selection and no event.
                if (data != null && data.isEditable == true) {
                    selectedItem = data
                    menuItemEventLiveData.value = menuItemEvent
                }
            }

            is HomeAction.ListRow -> {
                val data = menuItemEvent.rowData as? MenuItemRVData
                if (data != null && data.isEditable == true) {
                    selectedItem = data
                    menuItemEventLiveData.value = menuItemEvent
                }
            }

            is HomeAction.ViewItemDetails -> {
                val data = menuItemEvent.menuItem
                // A null item skips both the event and the analytics.
                if (data != null) {
                    menuItemEventLiveData.value = menuItemEvent
                    //Analytics Event
                    AnalyticsEvent(
                        "menu_item_view_click",
                        "menu_screen",
                        AppPreferences2.getResId(),
                        data.itemId,
                        data.itemName ?: ""
                    ).send()
                }
            }

            is HomeAction.ItemRow -> {
                val data = menuItemEvent.rowData as? MenuItemRVData
                if (data != null) {
                    // The item becomes selected only if it is editable, but the click event is
                    // posted either way.
                    if (data.isEditable == true) {
                        selectedItem = data
                    }
                    itemClickEvent.value = data
                }
            }

            is HomeAction.ItemWithExtra -> {
                // Forwarded with no checks; the analytics carry only the outlet id and the user
                // id.
                menuItemEventLiveData.value = menuItemEvent
                //Analytics Event
                AnalyticsEvent(
                    "menu_item_add_click",
                    "menu_screen",
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId()
                ).send()
            }

            is HomeAction.ListData, is HomeAction.RowTaxInfo -> {
                menuItemEventLiveData.value = menuItemEvent
            }

            is HomeAction.ListItemData, is HomeAction.ItemOnly -> {
                menuItemEventLiveData.value = menuItemEvent
            }

            is HomeAction.ItemTextClick -> {
                // The event is posted whether or not the item is editable; only the selection
                // depends on that.
                val data = menuItemEvent.menuItem as? MenuItemRVData
                if (data != null && data.isEditable == true) {
                    selectedItem = data
                }
                menuItemEventLiveData.value = menuItemEvent
                // Tracking data attached to the clicked text's action, if any
                val trackingData = ((menuItemEvent.clickedData as? TextData)?.extraData as? ZMTextConfig)
                    ?.clickAction?.trackingData
                // Only text whose tag holds a click action with tracking data is logged, with the
                // event name and its six values after the screen name and outlet id.
                if (trackingData != null) {
                    //Analytics Event
                    val params = arrayOf(
                        "menu_screen",
                        AppPreferences2.getResId(),
                        trackingData.firstParam,
                        trackingData.secondParam,
                        trackingData.thirdParam,
                        trackingData.fourthParam,
                        trackingData.fifthParam,
                        trackingData.sixthParam
                    )
                    // A missing event name becomes an empty string through ename.
                    AnalyticsEvent(trackingData.ename, *params).send()
                }
            }

            else -> {}
        }

    }

    override fun onSearchQueryChanged(query: String?, orderType: String?) {
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        onItemClickedInternal(item, position)
    }

    /**
     * Handles taps on list rows by their type: filter chips, title rows, buttons, score cards and
     * image snippets; any other row is ignored.
     */
    private fun onItemClickedInternal(item: ListItem?, position: Int) {
        when (item) {
            is FilterRVData2 -> {
                // Logged before the flip, so the last value is the state the chip had before the
                // tap.
                AnalyticsEvent(
                    "menu_filter_selected",
                    "menu_screen",
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    item.getItemId(),
                    item.isFilterSelected.toString()
                ).send()
                // A null state counts as unselected, so the first tap selects; the search then
                // reruns with the current query so the filter takes effect.
                item.isFilterSelected = !(item.isFilterSelected ?: false)
                searchMenu(searchQuery)
            }
            is TitleData -> {
                when (item.id) {
                    "add_ons_oos_details" -> {
                        val modifierGroup = item.extraData as? ModifierGroup
                        // The group is sent together with all catalogues of the loaded menu, which
                        // are null before a load.
                        addOnsEvent.value = Pair(modifierGroup, menuResponse?.menuData?.catalogues)
                        AnalyticsEvent(
                            "event_menu_add_on_view_all_tap",
                            "menu_screen",
                            AppPreferences2.getResId(),
                            modifierGroup?.groupId,
                            modifierGroup?.groupName
                        ).send()
                    }
                    "add_ons_oos_intro" -> {
                        // This row opens the intro sheet on every tap, whereas the add-ons tab
                        // opens it only once.
                        fragmentNavigationEvents.value = MenuAddOnsOOSIntroBottomSheet()
                    }
                    else -> {
                        // The subtitle carries a deeplink whose "filter" parameter selects a filter to apply
                        val deeplink = item.subtitle?.extraData as? String ?: return
                        val uri = Uri.parse(deeplink) ?: return
                        // The title row is removed from the full rows before the filter key is
                        // checked, so it is removed even when the link carries no filter.
                        val index = originalDataList.indexOf(item)
                        if (index != -1) {
                            originalDataList.removeAt(index)
                        }
                        // A missing or blank "filter" parameter ends the handling here.
                        val filterKey = uri.getQueryParameter("filter")?.takeIf { !it.isBlank() } ?: return
                        viewModelScope.launch {
                            // The key is matched against the curator's filter list; an unknown key
                            // applies nothing.
                            val filter = dataCurator.fetchFilterList(false, true)
                                .firstOrNull { it.filterKey == filterKey }
                            if (filter != null) {
                                // Applied through the same path as checking a chip.
                                filterListener.onFilterChanged(filter, true)
                            }
                        }
                    }
                }
            }
            is ButtonData -> {
                // Buttons act by action type; any other type is ignored.
                when (item.actionType) {
                    "add_ons_oos_details" -> {
                        addOnsEvent.value =
                            Pair(item.extraData as? ModifierGroup, menuResponse?.menuData?.catalogues)
                    }
                    "menu_score_details" -> {
                        (item.extraData as? MenuScoreBannerData)?.let {
                            menuItemEventLiveData.value = HomeAction.OpenMenuScore(it)
                        }
                    }
                }
            }
            is ScoreSnippetData -> {
                (item.extraData as? MenuScoreBannerData)?.let {
                    menuItemEventLiveData.value = HomeAction.OpenMenuScore(it)
                }
            }
            is ImageSnippetData -> {
                // Score banners open the score screen and click actions go to the screen with the
                // snippet; any other extra data is ignored.
                when (val extraData = item.extraData) {
                    is MenuScoreBannerData -> {
                        menuItemEventLiveData.value = HomeAction.OpenMenuScore(extraData)
                    }
                    is ClickActionData -> {
                        menuItemEventLiveData.value = HomeAction.ImageClickAction(item, extraData)
                    }
                }
            }
            else -> {
            }
        }
    }

    private suspend fun onFilterSelected(filterData: FilterRVData, isChecked: Boolean) {
        filterSelected(filterData, isChecked)
    }

    private suspend fun onFilterButtonClick() {
        filterButtonClick()
    }


    /**
     * Runs the search on the default dispatcher, off the main thread.
     */
    fun searchMenu(query: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            searchInternal(query)
        }
    }

    private suspend fun searchInternal(query: String?) {
        // The second argument says the query got shorter than the stored one: "pizz" after "pizza"
        // gives 4 < 5, so true; null counts as empty.
        onSearchTextChanged(query, query.orEmpty().length < searchQuery.orEmpty().length)
    }

    override fun addModel(item: MLSupportData) {
        // The screen receives the model under the "download_ml_models" key.
        actionEvent.value = Pair("download_ml_models", item)
    }

    /**
     * Read from the last posted secondary info; null before a load.
     */
    override fun getModels(): List<MLSupportData>? {
        return menuSecondaryInfoLiveData.value?.suggestions
    }

    /**
     * Read from the last posted secondary info's promotion; null before a load.
     */
    override fun getMenuResponse(): PhotoPickerOptionData? {
        return menuSecondaryInfoLiveData.value?.photoPickerOptions
    }

    private suspend fun toggleItemRecommendation(data: MenuItemRVData, position: Int) {
        ToggleItemRecommendationCoroutine(data, position)
    }

    /**
     * The menu score screen's result: true asks for a reload, and false is posted as well.
     */
    override fun onResultAvailable(toggled: Boolean) {
        refreshEvent.value = toggled
    }

    /**
     * Builds the rows itemsLiveData shows for selectedTab. All items: redraws displayDataList with
     * a fresh tab strip and ignores [items]. Add-ons: keeps [items] up to and including the tab
     * strip and puts the add-on rows first, so [header, tabs, category, dish] gives
     * filteredDataList + [header, tabs]. Any other tab shows an empty list.
     */
    fun updateDisplayList(items: List<ListItem>) {
        val outputList: List<ListItem>
        if (selectedTab == "tab_all_items") {
            loadingLiveData.value = false
            var bSlotIndex = -1
            // The tab strip is the first BindingContext row; the index stays -1 when there is
            // none.
            for ((count, item) in displayDataList.withIndex()) {
                if (item is BindingContext) {
                    bSlotIndex = count
                    break
                }
            }

            val updatedList = displayDataList.toMutableList()

            val tabSnippet = (updatedList.getOrNull(bSlotIndex) as? BindingContext)

            // Without a tab strip, the rows are posted unchanged.
            if (tabSnippet != null) {
                // A new strip for the selected tab takes over the old strip's layout config.
                val newTabSnippet = dataCurator.createTabs(selectedTab)
                newTabSnippet.updateConfig(tabSnippet.config)
                updatedList[bSlotIndex] = newTabSnippet
            }
            displayDataList = updatedList
            outputList = updatedList
        } else if (selectedTab == "tab_add_ons") {

            var bSlotIndex = -1
            for ((count, item) in items.withIndex()) {
                if (item is BindingContext) {
                    bSlotIndex = count
                    break
                }
            }
            // With no tab strip, nothing is posted and the loader stays as it was.
            if (bSlotIndex < 0) return
            loadingLiveData.value = false
            // The full rows are kept, so switching back to all items can redraw them.
            displayDataList = items.toList()

            // The intro sheet shows only once: the flag is stored right after the sheet is opened
            // the first time.
            val isShowAddOnHint = AppPreferences2.getBoolean("is_menu_add_ons_oos_intro_shown", false)
            if (!isShowAddOnHint) {
                fragmentNavigationEvents.value = MenuAddOnsOOSIntroBottomSheet()
                AppPreferences2.putBoolean2("is_menu_add_ons_oos_intro_shown", true)
            }
            val updatedList = items.toMutableList()
            val tabSnippet = (updatedList.getOrNull(bSlotIndex) as? BindingContext)

            if (tabSnippet != null) {
                val newTabSnippet = dataCurator.createTabs(selectedTab)
                newTabSnippet.updateConfig(tabSnippet.config)
                updatedList[bSlotIndex] = newTabSnippet
            }
            // subList is a view of updatedList up to and including the tab strip; the + builds a
            // new list from it.
            val sliceX = updatedList.subList(0, bSlotIndex + 1)
            outputList = filteredDataList + sliceX
        } else {
            outputList = emptyList()
        }
        // Posted with setValue, so this must run on the main thread.
        this.itemsLiveData.value = Resource.success(outputList)
    }

    /**
     * Finds the first BindContext2 row whose title equals titleName and asks the list to scroll
     * there with the offset; with no match, -1 is posted as the target anyway.
     */
    fun scrollToHeader(offset: Int, titleName: String?) {
        val items = itemsLiveData.value?.data ?: return
        var tabSnippet = -1
        for ((count, item) in items.withIndex()) {
            if (item is BindContext2 && item.title == titleName) {
                tabSnippet = count
                break
            }
        }
        scrollEvent.value = Pair(tabSnippet, offset)
    }

    fun findItemPosition(query: String?, items: List<ListItem>): Pair<MenuItemRVData?, Int> {
        // indexOfFirst gives -1 for no match and getOrNull(-1) gives null, so a missing id returns
        // (null, -1), while a matching item at row 7 gives (item, 7).
        var menuList = items.indexOfFirst { it is MenuItemRVData && it.itemId == query }
        return Pair(items.getOrNull(menuList) as? MenuItemRVData, menuList)
    }


    override fun onCompoundButtonChecked(buttonView: CompoundButton?, id: Int, isChecked: Boolean, data: ListItem?) {
        viewModelScope.launch {
            onItemChanged(data, id, isChecked)
        }
    }

    /**
     * Returns -1 for an empty list or for an id that no category row holds; a null id matches a
     * category whose id is null.
     */
    fun indexOfCategory(id: String?, menuItems: List<ListItem>): Int {
        if (menuItems.isEmpty()) {
            return -1
        }
        return menuItems.indexOfFirst { it is MenuCategoryRVData && it.categoryId == id }
    }


    private suspend fun onItemChanged(data: ListItem?, id: Int, isChecked: Boolean) {
    }

    /** Sends the stock toggle [request] of a sub-category (back in stock when [isInStock]); [position] is its row. */
    fun updateSubCategoryVisibilityData(request: OutOfStockRequest, position: Int, isInStock: Boolean) =
        updateItemInStockVisibility(null, null, isInStock, null, position, "SUB_CATEGORY", request)

    /**
     * Marks [itemIds] out of stock until [outOfStockUntil] (the toggle [request] carries whether it
     * applies to all); [position] is the row and the time goes into the toggle event.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateItemInStock(
        itemIds: List<String>,
        entityId: String?,
        applyToAll: Boolean,
        outOfStockUntil: String,
        position: Int,
        entityType: String,
        request: OutOfStockRequest
    ) = updateItemInStockVisibility(itemIds, entityId, false, outOfStockUntil, position, entityType, request)

    /**
     * The base view model's dialog and screen events under the names the add-on toggle handler
     * (oOSCheckChanged) and the filter button (filterButtonClick) use.
     */
    val dialogLiveData: LiveEvent<DialogData?> get() = dialogDataEvents
    val fragmentNavigation: SingleLiveEvent<Fragment?> get() = fragmentNavigationEvents

    /** [markAddOnOOS] under the name the add-on toggle handler calls. */
    internal suspend fun markAddOnOOSCoroutine(oosData: MenuOOSData) = markAddOnOOS(oosData)

    /** The add-on stock use cases, under the name the add-on stock coroutine reads. */
    internal val menuAddOnsOOSUseCases: MenuAddOnsOOSUseCases get() = addOnsUseCases

    /** The timing screen's answer for add-on entries (types 8 and 9): the add-ons' stock update (markAddOnOOS). */
    fun markAllAddOnsOutOfStock(oosData: MenuOOSData) {
        viewModelScope.launch { markAddOnOOS(oosData) }
    }

    /** Marks a sub-category out of stock with the toggle [request] (which carries whether it applies to all). */
    @Suppress("UNUSED_PARAMETER")
    fun markSubCategoryOutOfStock(request: OutOfStockRequest, position: Int, applyToAll: Boolean) =
        updateSubCategoryVisibilityData(request, position, false)

    /**
     * Sends a stock change and reports it through itemStockUpdateLiveData. Only [request] goes to
     * the repository. [menuItemId], [title] and the in-stock flag go into the analytics, and the
     * flag also goes into the result. The analytics are sent only when an item is selected.
     */
    fun updateItemInStockVisibility(
        items: List<String>?,
        menuItemId: String?,
        isInStock: Boolean,
        title: String?,
        position: Int,
        entityType: String,
        request: OutOfStockRequest
    ) {
        selectedItem?.let {
            //Analytics Event
            val params = arrayOf(
                "menu_screen",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId(),
                it.itemName,
                it.itemId,
                menuItemId,
                title
            )
            // In stock logs the toggle-on event; out of stock logs the toggle-off event.
            val event = if (isInStock) {
                "menu_item_toggle_on_tap"
            } else {
                "menu_item_toggle_off_tap"
            }
            AnalyticsEvent(event, *params).send()
        }

        viewModelScope.launch {
            // Loading is posted without a payload, so the screen has no position until the result
            // arrives.
            itemStockUpdateLiveData.value = Resource.loading()
            val result = repository.updateMenu(request)
            // Success asks for a reload and reports the server's message with the position and the
            // entity type.
            result.onSuccess { response ->
                refreshEvent.value = true
                itemStockUpdateLiveData.value =
                    Resource.success(Triple(position, 0, Pair(entityType, isInStock)), response?.message)
            }
            // Failure carries the same payload as success, together with the exception's message.
            result.onFailure { throwable ->
                itemStockUpdateLiveData.value = Resource.error(
                    throwable.message, Triple(
                        position,
                        0,
                        Pair(entityType, isInStock)
                    )
                )
            }
        }
    }

    /**
     * Null before a load, or when no catalogue has the id.
     */
    fun findCatalogue(catalogueID: String?): Catalogue? {
        return menuResponse?.menuData?.catalogues?.find { it.id == catalogueID }
    }

    /**
     * Names of every sub-category whose entities list holds the catalogue id, in menu order: an
     * item listed under "Starters" and "Combos" gives [Starters, Combos]. Unnamed sub-categories
     * are left out, and the list is empty before a load.
     */
    fun getMatchingTitles(catalogueID: String?): ArrayList<String> {
        val matchingTitles = ArrayList<String>()
        val headings = menuResponse?.menuData?.categories ?: return matchingTitles
        for (heading in headings) {
            val subHeadings = heading.subCategories ?: continue
            for (subHeading in subHeadings) {
                val catalogues = subHeading.entitiesList ?: continue
                if (catalogues.any { it.entityId == catalogueID }) {
                    subHeading.name?.let(matchingTitles::add)
                }
            }
        }
        return matchingTitles
    }

    fun getOrderType(orderType: String?): String {
        // The order type is used only when the switch is enabled; with it off, "DELIVERY" still
        // gives "DELIVERY_TAKEAWAY".
        return if (menuSecondaryInfoLiveData.value?.isOrderTypeSwitchEnabled == true) {
            orderType ?: "DELIVERY_TAKEAWAY"
        } else "DELIVERY_TAKEAWAY"
    }

    /**
     * Gets all category items of a specific order type
     */
    suspend fun getAllCategories(orderType: OrderType2?): List<MenuCategoryRVData> =
        withContext(Dispatchers.Default) {
            // Waits for any running rebuild to finish, then locks the synchronized list itself, as
            // iterating it requires.
            updateMutex.withLock {
                synchronized(originalDataList) {
                    // Matches on equal service role, so a null order type returns the categories
                    // that have no role.
                    originalDataList.filterIsInstance<MenuCategoryRVData>()
                        .filter { it.serviceRole == orderType }
                }
            }
        }
}

// The names this view model reads, over the fields that hold them.
private val RestaurantMenuMainData.header get() = resBasicData
private val RestaurantMenuMainData.items get() = menuListData
private val RestaurantMenuDataCuratorModel.menuInfo get() = menuInfoResponse
private val MenuInfoResponse.isStockImageCheckEnabled get() = isStockImageDetectionEnabled
private val MenuInfoResponse.mlModels get() = machineLearningModels
private val MenuResponse.secondaryInfo get() = serviceData
private val MenuSecondaryInfo.photoPickerOptions get() = promotion
/**
 * Drops null tabs; it is null when the strip has no tab list, which makes bind return.
 */
private val BindingContext.tabs get() = tabItems?.filterNotNull()
private val BindingContext.config get() = layoutConfigData
/**
 * Changes the strip in place rather than making a copy.
 */
private fun BindingContext.updateConfig(config: LayoutConfigData) {
    layoutConfigData = config
}
private val TextData.extraData get() = tag
private val ClickActionData.trackingData get() = analyticsEvent
/**
 * An absent event name becomes an empty string.
 */
private val BannerAnalyticsData.ename get() = eventName.orEmpty()
private val BannerAnalyticsData.firstParam get() = value1
private val BannerAnalyticsData.secondParam get() = value2
private val BannerAnalyticsData.thirdParam get() = value3
private val BannerAnalyticsData.fourthParam get() = value4
private val BannerAnalyticsData.fifthParam get() = value5
private val BannerAnalyticsData.sixthParam get() = value6
private val ModifierGroup.groupId get() = modifierGroupId
private val ModifierGroup.groupName get() = name
private val FilterRVData.filterKey get() = value

