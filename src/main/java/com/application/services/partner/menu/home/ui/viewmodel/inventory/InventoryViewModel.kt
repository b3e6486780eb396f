/*
 * Keeps an inventory screen's state: loadInventory starts fetchRestaurantInventoryData in
 * viewModelScope, and tab changes and search rebuild either the item list from dataCurator or the
 * add-on list from addonsDataCurator. Add-on stock switches are turned into an update off the main
 * thread, sent through markAddOnOOS, and the result is published on oosResult. Requests to scroll
 * are posted to the screen as triples on scrollEvent. onTabSelected and onSearchTextChanged read
 * and write selectedTabId and searchText, and each can call the other.
 */
package com.application.services.partner.menu.home.ui.viewmodel.inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.menu.addons.MenuAddOnsCurator
import com.application.services.partner.menu.addons.MenuAddOnsOOSUseCases
import com.application.services.partner.menu.addons.MenuOOSDataCoroutine
import com.application.services.partner.menu.home.helper.MenuDataCurator
import com.application.services.partner.menu.home.models.inventory.InventoryDataCuratorModel
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.SubCategory
import com.application.services.partner.menu.home.network.model.inventory.InventoryMenu
import com.application.services.partner.menu.home.repo.inventory.InventoryRepository
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.menu.home.usecases.MenuWithInventoryUseCases
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InventoryViewModel(
    private val inventoryRepo: InventoryRepository,
    val dataCurator: MenuDataCurator,
    private val addonsDataCurator: MenuAddOnsCurator,
    private val menuWithInventoryUseCases: MenuWithInventoryUseCases
) : MenuBaseViewModel() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var searchText: String? = null
    /**
     * postScrollToItem reads this to pick which list to search, so it must match the list the
     * screen shows.
     */
    var selectedTabId: String = "tab_all_items"
        internal set
    /**
     * Set before the new load starts, so it holds the state passed to the latest loadInventory
     * call.
     */
    var requestType: LoadState = LoadState.NORMAL
        private set
    /**
     * Read by the timing getter, updateItemStock and the all-items tab; while it is null, those
     * get null, no modifier groups, or an empty list.
     */
    var inventoryModel: InventoryDataCuratorModel? = null

    /** The add-ons tab's curator, as the screen builds its renderers from it. */
    val addOnsCurator: MenuAddOnsCurator
        get() = addonsDataCurator
    /**
     * Holds only the newest load's job, so the next call can cancel it.
     */
    private var loadJob: Job? = null

    private val addOnsOOSUseCases by lazy { MenuAddOnsOOSUseCases }

    var analyticsSource: String = "source_inventory_view"

    /** The shared menu and inventory use cases (the stock toast's text). */
    val useCases: MenuWithInventoryUseCases get() = menuWithInventoryUseCases

    /** The repository and the item list, under the names the inventory load reads. */
    val inventoryRepository: InventoryRepository
        get() = inventoryRepo
    /**
     * The same LiveData as itemsList, typed as mutable.
     */
    val rvItemsLiveData: MutableLiveData<List<ListItem>>
        get() = _itemsList

    private val _inventoryData = MutableLiveData<Resource<InventoryDataCuratorModel>>()
    val inventoryData: MutableLiveData<Resource<InventoryDataCuratorModel>>
        get() = _inventoryData

    private val _itemsList = MutableLiveData<List<ListItem>>()
    val itemsList: LiveData<List<ListItem>>
        get() = _itemsList

    // addons data set into recycler view
    private val _addOnsList = MutableLiveData<List<ListItem>>()
    val addOnsList: LiveData<List<ListItem>>
        get() = _addOnsList

    // flag determine whether to show intro or not (will be shown only once)
    private val _showIntroFlag = MutableLiveData<Boolean>()
    val showIntroFlag: MutableLiveData<Boolean>
        get() = _showIntroFlag

    // Add-On comes in-stock/oos result
    private val _oosResult = MutableLiveData<Resource<MenuOOSData?>>()
    val oosResult: LiveData<Resource<MenuOOSData?>>
        get() = _oosResult

    /**
     * Null if the model or its info response is missing.
     */
    val timingScheduleSelectionData: TimingScheduleSelectionData?
        get() = inventoryModel?.inventoryInfoResponse?.timingScheduleSelectionData

    /** The timing choices handed to the timing sheet; null until the inventory has loaded. */
    fun getTimingScheduleSelection(): TimingScheduleSelectionData? = timingScheduleSelectionData

    /**
     * Any earlier load job is cancelled before the new one starts, so at most one job from this
     * method is kept.
     */
    fun loadInventory(
        requestType: LoadState = LoadState.NORMAL,
        isRefresh: Boolean = false,
        isOos: Boolean = false,
        menuOrderType: String?
    ) {
        this.requestType = requestType
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // isRefresh is passed negated; a refresh (isRefresh = true) sends false as the first
            // argument.
            fetchRestaurantInventoryData(!isRefresh, isOos, menuOrderType)
        }
    }

    // Marks an Add-On in-stock/oos and publishes the result
    fun markAddOnOOS(data: MenuOOSData?) {
        // Without data there is nothing to toggle and no result is published.
        val oosData = data ?: return
        // Runs on viewModelScope's main dispatcher, so each Resource the flow emits is set
        // directly, in emission order.
        viewModelScope.launch {
            addOnsOOSUseCases.toggleAddOnStock(oosData, inventoryRepo)
                .collect { result: Resource<MenuOOSData?> -> _oosResult.setValue(result) }
        }
    }

    /**
     * A switch of an add-on row (types other than category, sub category and item): the add-on's
     * stock update as MenuOOSDataCoroutine builds it from the inventory's modifier groups and
     * catalogues, sent through [markAddOnOOS]. When the update asks for a dialog instead, nothing is
     * sent and the row is scrolled back to (its switch redrawn).
     */
    fun updateItemStock(switchData: SwitchIconWithTagModel?, position: Int, isChecked: Boolean) {
        viewModelScope.launch {
            // Null entries are dropped; before any inventory has loaded, this is an empty list.
            val modifierGroups = inventoryModel?.inventoryResponse?.inventoryMenu?.modifierGroups?.filterNotNull().orEmpty()
            // The update is built on Dispatchers.Default, and the result comes back here on the
            // main dispatcher.
            val result = withContext(Dispatchers.Default) {
                MenuOOSDataCoroutine(switchData, isChecked, modifierGroups, addonsDataCurator, dataCurator.catalogues, position)
            }
            // A non-null first element wins, and the second is ignored; a null result passes null
            // on, and markAddOnOOS then returns without sending anything.
            if (result?.first != null) {
                postScrollToItem(position, switchData?.id)
            } else {
                markAddOnOOS(result?.second)
            }
        }
    }

    /**
     * A search covers all sections, whatever tab is selected.
     */
    fun onSearchTextChanged(text: String, source: String?) {
        searchText = text

        if (text.isBlank()) {
            // A blank text also clears the filter: searchText is now blank, so onTabSelected
            // rebuilds the full list instead of calling back here, and the two calls cannot loop.
            this@InventoryViewModel.onTabSelected(selectedTabId, source)
        } else {
            viewModelScope.launch {
                _itemsList.setValue(dataCurator.getMenuItemsBySection(text))
            }
        }
    }

    fun onTabSelected(selectedTabId: String, source: String?) {
        this.selectedTabId = selectedTabId
        if (selectedTabId == "tab_all_items") {
            if (!searchText.isNullOrBlank()) {
                // Reapplies the kept search, so coming back to this tab keeps the filtered list.
                onSearchTextChanged(searchText!!, source)
            } else {
                // The list is built off the main thread, so it is published with postValue, not
                // setValue.
                viewModelScope.launch(Dispatchers.Default) {
                    _itemsList.postValue(
                        dataCurator.buildInventoryItems(
                            inventoryModel,
                            source
                        )
                    )
                }
            }
        } else if (selectedTabId == "tab_add_ons") {
            // Load addOn’s data into RecyclerView adapter
            _addOnsList.setValue(addonsDataCurator.items)
            // True when the stored flag is missing or false.
            _showIntroFlag.setValue(!AppPreferences2.getBoolean("is_menu_add_ons_oos_intro_shown", false))
        }
    }

    /**
     * The filters are applied before the catalogues are read back from dataCurator, so the add-on
     * curator receives what dataCurator holds after filtering.
     */
    internal suspend fun buildAddonsTabRvDataList(addOnsInventoryMenu: InventoryMenu?) {
        dataCurator.applyFilters(addOnsInventoryMenu?.catalogues)
        val modifierGrp = addOnsInventoryMenu?.modifierGroups?.filterNotNull() ?: emptyList()
        // toList hands the add-on curator its own copy of the list.
        val catalogues = dataCurator.catalogues?.toList() ?: emptyList()
        addonsDataCurator.curateInventoryAddonsTabData(
            modifierGrp,
            catalogues
        )
    }

    /**
     * dataCurator.loadItemsPage returns the new list and a second position, and both are posted
     * from inside the coroutine.
     */
    fun expandCollapseSubCategory(
        items: List<ListItem>,
        subCategory: SubCategory, scrollToPos: Int
    ) {
        viewModelScope.launch {
            val pairResult = dataCurator.loadItemsPage(
                items,
                ListUtils2.nullToEmpty(subCategory.subCategoryId), scrollToPos
            )
            _itemsList.postValue(pairResult.first)
            // The triple here is (scrollToPos, loadItemsPage's second value, null);
            // postScrollToItem uses (found index, 0, switch position) instead.
            _scrollEvent.postValue(
                Triple(
                    scrollToPos,
                    pairResult.second,
                    null
                )
            )

            // Runs after the list and scroll are posted, with the same sub category id.
            dataCurator.selectMenu(ListUtils2.nullToEmpty(subCategory.subCategoryId))
        }
    }

    /**
     * Declared after the methods that post to it; it is only used inside methods and coroutines
     * that run after construction, so it is already initialised then.
     */
    private val _scrollEvent = SingleLiveEvent<Triple<Int, Int, Int?>>()
    val scrollEvent: SingleLiveEvent<Triple<Int, Int, Int?>>
        get() = _scrollEvent

    /**
     * Looks for the row with a matching id in the current tab's list; for example, id at index 3
     * and position 7 gives (3, 0, 7). A list with no value or another tab gives null, and a
     * missing id gives index -1.
     */
    fun postScrollToItem(position: Int, id: String?) {
        val event = when (selectedTabId) {
            "tab_all_items" -> {
                itemsList.value.let {
                    it?.indexOfFirst { item -> item is SwitchIconWithTagModel && item.id == id }?.let { it1 ->
                        Triple(it1, 0, position)
                    }
                }
            }
            "tab_add_ons" -> {
                addOnsList.value.let {
                    it?.indexOfFirst { item -> item is CardContainerData && item.id == id }?.let { it1 ->
                        Triple(it1, 0, position)
                    }
                }
            }
            else -> null
        }
        // Nothing is posted when no event was built.
        event?.let { _scrollEvent.postValue(it) }
    }
}

/** The curator's catalogues under the name the add-ons tab reads. */
private val MenuDataCurator.catalogues: List<Catalogue>
    get() = getCatalogues()

/** The whole list for [model] (none before the first load); a missing [source] counts as blank. */
private suspend fun MenuDataCurator.buildInventoryItems(model: InventoryDataCuratorModel?, source: String?): List<ListItem> =
    model?.let { buildInventoryItems(it, source.orEmpty()) }.orEmpty()
