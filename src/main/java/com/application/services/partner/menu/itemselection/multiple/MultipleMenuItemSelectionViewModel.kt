/*
 * Keeps a multiple item selection sheet's state: selected item, variant and category ids,
 * selection limits and the filtered menu, with list entries published through a state flow.
 * Searches and curation rebuild entries on Dispatchers.Default, pass them through
 * ValidateSelectionCoroutine with this view model, and copy the result into the current state.
 * Until the filtered menu is set, curation does nothing and a search adds no menu entries.
 */
package com.application.services.partner.menu.itemselection.multiple

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.itemselection.MenuItemSelectionState
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultipleMenuItemSelectionViewModel(
    private val repository: FullMenuRepository,
    private val curator: MultipleSelectionStyle,
    initialState: MenuItemSelectionState,
) : BaseViewModel() {

    var filteredMenu: FilteredMenuContent? = null
    var collectionSelected = false
    var selectWholeMenu = false
    var minSelectionCount = 0
    private var filterAvailable = false
    private var filterVisible = false
    private var collectionName: String? = null
    var pendingQuery: String? = null
    var pendingCategory: String? = null
    var selectionIndex: HashMap<*, *>? = null
    var searchQuery: String? = null
    var searchJob: Job? = null
    var curateJob: Job? = null
    var pendingClickAction: ClickActionData? = null

    /**
     * Writable source of the state; uiState exposes it read-only.
     */
    val selectionState = MutableStateFlow(initialState)
    val uiState: StateFlow<MenuItemSelectionState> = selectionState.asStateFlow()

    /**
     * Linked sets keep each id once, in first-checked order, which is the order written to the
     * bundle.
     */
    val selectedVariantIds = linkedSetOf<String>()
    val selectedItemIds = linkedSetOf<String>()
    val selectedCategoryIds = linkedSetOf<String>()
    /**
     * No upper limit unless a caller sets one.
     */
    var maxSelectionCount = Int.MAX_VALUE

    /** The menu repository, as the sheet's refresh fetches the filtered menu through it. */
    val menuRepository: FullMenuRepository
        get() = repository

    companion object {
        const val INITIAL_COUNT = 0
    }

    fun applySearch(query: String) {
        // Cancels the previous search before starting this one and keeps the new job so the next
        // call can cancel it.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            applySearchSuspend(query)
        }
    }

    suspend fun applySearchSuspend(query: String) = withContext(Dispatchers.Default) {
        searchQuery = query
        val entries = selectionState.value.menuItems.toMutableList()
        // If the menu_start marker is missing, the list is kept whole and only revalidated.
        val startIndex = entries.indexOfFirst { it is DummyViewData2 && it.id == "menu_start" }
        // With entries header, marker, a, b the marker is at index 1, so header and marker stay
        // and rebuilt menu entries follow.
        if (startIndex >= 0) {
            // Keep the entries up to and including the menu start marker
            val sublist = entries.take(startIndex + 1)
            entries.clear()
            entries.addAll(sublist)
            filteredMenu?.let {
                entries.addAll(
                    withContext(Dispatchers.Default) {
                        MenuItemsListBuilder(
                            filteredMenu = it,
                            menuCurator = curator,
                            searchQuery = ListUtils2.nullToEmpty(query),
                            selectedItemIds = selectedItemIds,
                            selectedVariantIds = selectedVariantIds,
                            selectedCategoryIds = selectedCategoryIds,
                            filterAvailable = filterAvailable,
                            filterVisible = filterVisible,
                            categoryId = null,
                        )
                    },
                )
            }
        }
        val menuItems = withContext(Dispatchers.Default) {
            ValidateSelectionCoroutine(this@MultipleMenuItemSelectionViewModel, menuItems = entries)
        }
        val currentState = selectionState.value
        val selectedCount = selectedCount()
        // Needs 1 to maxSelectionCount selections and at least minSelectionCount; with min 2 and
        // max 5, a count of 1 disables the button, 3 enables it, and 0 disables it even when min
        // is 0.
        selectionState.value = currentState.copy(
            menuItems = menuItems,
            isActionButtonEnabled = selectedCount in 1..maxSelectionCount && selectedCount >= minSelectionCount,
        )
    }

    suspend fun curateMenuItems(query: String?) {
        // Without a filtered menu this returns without touching state, so isLoading stays as it
        // was.
        val menu = filteredMenu ?: return
        val items = withContext(Dispatchers.Default) {
            // Unlike a search, the list comes wholly from the curation result rather than keeping
            // the entries before menu_start, and the query is passed on even when null.
            MenuItemSelectionCurationCoroutine(
                menu = menu,
                menuCurator = curator,
                searchQuery = query,
                selectedCategoryIds = selectedCategoryIds,
                selectedItemIds = selectedItemIds,
                selectedVariantIds = selectedVariantIds,
                categoryId = null,
                filterAvailable = filterAvailable,
                filterVisible = filterVisible,
            )
        }
        val menuItems = withContext(Dispatchers.Default) {
            ValidateSelectionCoroutine(this@MultipleMenuItemSelectionViewModel, menuItems = items)
        }
        val currentState = selectionState.value
        // isActionButtonEnabled is not recomputed here.
        selectionState.value = currentState.copy(menuItems = menuItems, isLoading = false)
    }

    fun toBundle(): Bundle = Bundle().apply {
        putStringArrayList("selected_variant_ids", ArrayList(selectedVariantIds))
        putStringArrayList("selected_item_ids", ArrayList(selectedItemIds))
        // Names follow the menu's catalogue order, not selection order, and the value is null when
        // no filtered menu is set.
        putStringArrayList(
            "selected_item_names",
            filteredMenu?.catalogues
                ?.filter { selectedItemIds.contains(it.catalogueId) }
                ?.mapTo(ArrayList()) { it.name },
        )
        putStringArrayList("selected_category_ids", ArrayList(selectedCategoryIds))
        putStringArrayList(
            "selected_category_names",
            filteredMenu?.categories
                ?.filter { selectedCategoryIds.contains(it.categoryId) }
                ?.mapTo(ArrayList()) { it.name },
        )
        putBoolean("select_whole_menu", selectWholeMenu)
        // With a collection selected the key is absent from the bundle.
        if (!collectionSelected) {
            putString("collection_name", collectionName)
        }
    }

    /**
     * Categories are not counted: two items and one variant give 3.
     */
    fun selectedCount(): Int = selectedItemIds.size + selectedVariantIds.size

    /**
     * Adding a present id or removing an absent one changes nothing; unchecking then rechecking
     * moves the id to the end of the order.
     */
    fun toggleSelection(targetSet: LinkedHashSet<String>, id: String, isChecked: Boolean) {
        if (isChecked) {
            targetSet += id
        } else {
            targetSet -= id
        }
    }
}
