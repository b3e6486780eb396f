package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.FilterListResponse
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.clickaction.mapByCategory
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.ApiCallActionData
import androidx.lifecycle.viewModelScope
import com.elsavo.network.GsonHolder
import com.application.services.partner.R
import com.application.services.partner.data.model.FetchFiltersRequest
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.repos.FiltersRepo
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the filter items grouped by category for the bottom sheet and derives the per-category
 * selected-filter counts shown in the category list.
 */
class FilterBottomSheetViewModel(internal val repo: FiltersRepo) : BottomSheetViewModel() {
    var itemsByCategory: MutableMap<FilterCategory, MutableList<ListItem>> = mutableMapOf()
    var categories: List<FilterCategory>? = null

    /*
     The categoryLiveData is a LiveData of Pair<List<FilterCategory>, List<ListItem>>. The first element
     of the pair is a list of categories with their selected-filter counts, and the second element is
     the list of items built by buildItems().
   */
    val categoryLiveData = MutableLiveData<Pair<List<FilterCategory>, List<ListItem>>>()

    // All categories, each copied with its count of selected and enabled filters.
    val selectedCategories = ArrayList<FilterCategory>()

    // The currently selected category
    var selectedCategory: FilterCategory? = null

    private var filtersByCategory = mutableMapOf<FilterCategory, List<ListItem>>()
    internal var filterCategories: List<FilterCategory> = listOf()
    private val pendingFilters = mutableListOf<ListItem>()

    private val filtersLiveData = MutableLiveData<Pair<List<FilterCategory>, List<ListItem>>>()
    val filters = filtersLiveData

    lateinit var filtersScreenName: String

    /**
     * Initialize the mapping of categories to items.
     * @param itemsByCategory - A map of categories to a list of filter items.
     */
    fun initMapData(itemsByCategory: Map<FilterCategory, List<FilterTypeItem>>?) {
        // Runs on viewModelScope, so the map, the counts and the LiveData value are replaced
        // together only when the coroutine runs, never at the call itself.
        viewModelScope.launch {
            val map = mutableMapOf<FilterCategory, MutableList<ListItem>>()

            // A null map yields an empty item map, no selected category and an empty category list
            // posted to categoryLiveData.
            itemsByCategory?.forEach { entry ->
                val items = mutableListOf<ListItem>()

                // select Edittext - Search
                val filterCategory = categories?.firstOrNull { it.itemId == entry.key.itemId }
                // The search row is added when the category is in categories or asks for it
                // itself, and it always sits first in that category's list.
                if (filterCategory != null || entry.key.shouldAddSearchFilter) {
                    val searchItem = SnippetItem(
                        name = AppContextHolder.mContext.getString(R.string.search)
                    ).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_micro
                        }
                    }
                    items.add(searchItem)
                }

                // select RadioButton, CheckBox
                entry.value.forEach {
                    when (it) {
                        is FilterTypeItem.FilterRadioItem -> {
                            // Each item is copied through withSelected with its current state, so
                            // the map holds its own copies, not the caller's items.
                            items.add(it.withSelected(it.isSelected))
                        }

                        is FilterTypeItem.FilterCheckBoxItem -> {
                            items.add(it.withSelected(it.isSelected))
                        }
                    }
                }
                // The copied key becomes the map key, so later lookups depend on FilterCategory
                // equality rather than identity.
                map[entry.key.copy()] = items
            }

            this@FilterBottomSheetViewModel.itemsByCategory = map
            // Cleared before refilling so repeated calls don't stack duplicate categories.
            selectedCategories.clear()

            selectedCategory = this@FilterBottomSheetViewModel.itemsByCategory.keys.firstOrNull { it.isSelected }?.copy()
            // Counts only items that are both selected and enabled; the search row is skipped
            // because it isn't a FilterTypeItem. Three checked items with one disabled give a
            // count of 2.
            this@FilterBottomSheetViewModel.itemsByCategory.forEach { entry ->
                val selectedFilterCount = entry.value.asSequence()
                    .filterIsInstance<FilterTypeItem>()
                    .count { it.isSelected && it.isEnabled }
                selectedCategories.add(entry.key.copy(filterCount = selectedFilterCount))
            }

            // Posted as one pair so observers get the counts and the built items together.
            categoryLiveData.value = selectedCategories.toList() to buildItems()
        }
    }

    /**
     * Retrieves the list of selected filter values from the categories.
     * Combines filters from all categories and marks selected ones.
     * @return ArrayList<FilterTypeItem> - List of selected filter options.
     */
    suspend fun getSelectedFilterValues(): ArrayList<FilterTypeItem> = withContext(Dispatchers.Default) {
        val selectedFilters = ArrayList<FilterTypeItem>()

        // Both sequences come from the same list, so each filter is paired with itself by index
        // and its own selection decides whether it is returned.
        for ((category, filterValues) in itemsByCategory) {
            val selectedFilterValues = filterValues.filterIsInstance<FilterTypeItem>()

            // the filter values of the same category
            itemsByCategory[category]?.asSequence()?.filterIsInstance<FilterTypeItem>()
                ?.forEachIndexed { index, filter ->
                    val selectedValue = selectedFilterValues.getOrNull(index)
                    if (selectedValue != null) {
                        if (selectedValue.isSelected) {
                            filter.isSelected = true
                            filter.extraData = selectedValue.extraData
                            selectedFilters.add(filter)
                        } else {
                            filter.isSelected = false
                        }
                    }
                }
        }
        selectedFilters
    }

    /**
     * filtersScreenName must be set before calling with a blank or null payload, or reading the
     * lateinit property throws.
     */
    suspend fun createFiltersRequestBody(filtersScreen: String?, payload: String?): RequestBody {
        val gson = GsonHolder.gson
        // A blank or missing payload falls back to the screen name
        val jsonData = payload?.takeIf { it.isNotBlank() }
            ?: gson.toJson(mapOf("screen_name" to filtersScreenName))
        // This local shadows the pendingFilters field and is null when no category matches.
        val pendingFilters = withContext(Dispatchers.Default) { getSelectedCategoryFilters() }
        val request = FetchFiltersRequest(
            filters = pendingFilters?.let { selectedFilterCategoryItems() },
            selectedCategory = filtersScreen,
            postbackParams = jsonData
        )
        val jsonBody = gson.toJson(request)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return jsonBody.toRequestBody(mediaType)
    }

    /** The filter values of the selected category, as the sheet lists them. */
    fun buildItems(): List<ListItem> = itemsByCategory[selectedCategory]?.toList() ?: emptyList()

    /** The rows the sheet shows and searches; null before the filters are loaded. */
    fun getItems(): List<ListItem>? = itemsByCategory[selectedCategory]

    /** The screen name sent with the filter request (= filtersScreenName). */
    var screenName: String
        get() = filtersScreenName
        set(value) { filtersScreenName = value }

    private val filterDataLiveData = MediatorLiveData<List<ListItem>>().apply {
        addSource(categoryLiveData) { value = it.second }
    }

    /** The rows of the selected category; each change of a selection posts them again. */
    val filterData: LiveData<List<ListItem>> = filterDataLiveData

    /** Sets the rows the sheet shows (null clears them, as while a category's filters load). */
    fun setSelectedFilterData(items: List<ListItem>?) {
        filterDataLiveData.value = items
    }

    /** Loads the filters of [data] with [body], as loading, then the response or its error. */
    fun fetchFilters(data: ApiCallActionData, body: RequestBody): LiveData<Resource<FilterListResponse>> = liveData {
        emit(Resource.loading())
        repo.getFilters(data, body).onSuccess { emit(Resource.success(it)) }.onFailure { emit(Resource.error(it.message)) }
    }

    /** Fires when the sheet should close. */
    val filterEvent = SingleLiveEvent<Unit>()

    /**
     * Loads the filters: from the API when an action is given, else the map of the sheet's parent
     * (the screen that opened it).
     */
    suspend fun fetchData(action: ApiCallActionData?, fragment: FilterBottomSheetFragment) {
        val parentMap = (fragment.parentFragment as? FilterBottomSheetFragment.OnFilterApplyListener)?.getFilterMap()
        if (action == null) {
            initMapData(parentMap)
            return
        }
        repo.getFilters(action, createFiltersRequestBody(screenName, null))
            .onSuccess { initMapData(mapByCategory(it.filters)) }
            .onFailure {
                // The parent's filters stay usable when the call fails.
                if (parentMap.isNullOrEmpty()) showError(it) else initMapData(parentMap)
            }
    }

    /** Toggles a checkbox row of the selected category. */
    fun updateFilter(item: FilterTypeItem.FilterCheckBoxItem, source: String) {
        replaceItem(item, item.withSelected(!item.isSelected))
    }

    /** Selects a radio row; the other radio rows under the same key are deselected. */
    fun SelectedRadioValues(item: FilterTypeItem.FilterRadioItem, source: String, key: String, position: Int) {
        val items = itemsByCategory[selectedCategory] ?: return
        items.forEachIndexed { index, row ->
            if (row is FilterTypeItem.FilterRadioItem && row.itemKey == key) {
                items[index] = row.withSelected(row === item)
            }
        }
        publishItems()
    }

    /** Sets the selection of a row that reported its new state. */
    fun updateFilterValue(item: ListItem?, selected: Boolean, position: Int, source: String?) {
        when (item) {
            is FilterTypeItem.FilterCheckBoxItem -> replaceItem(item, item.withSelected(selected))
            is FilterTypeItem.FilterRadioItem -> replaceItem(item, item.withSelected(selected))
        }
    }

    /** Deselects every row of every category. */
    fun clearAllFilters() {
        itemsByCategory.values.forEach { items ->
            items.forEachIndexed { index, row ->
                when (row) {
                    is FilterTypeItem.FilterCheckBoxItem -> items[index] = row.withSelected(false)
                    is FilterTypeItem.FilterRadioItem -> items[index] = row.withSelected(false)
                }
            }
        }
        publishItems()
    }

    private fun replaceItem(old: ListItem, new: ListItem) {
        val items = itemsByCategory[selectedCategory] ?: return
        val index = items.indexOfFirst { it === old }
        if (index >= 0) items[index] = new
        publishItems()
    }

    /** Posts the rows again (the callers run off the main thread). */
    private fun publishItems() {
        filterDataLiveData.postValue(buildItems())
    }

    /**
     * Titles are compared ignoring case, so categories differing only in letter case match; the
     * first match wins.
     */
    fun getSelectedCategoryFilters(): List<ListItem>? {
        return itemsByCategory.entries
            .find { (category, _) ->
                category.title.equals(selectedCategory?.title, true)
            }?.value
    }
}
