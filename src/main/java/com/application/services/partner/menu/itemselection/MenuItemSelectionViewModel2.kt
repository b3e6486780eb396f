/*
 * A view model for the menu item selection screen that holds the loaded filtered menu and exposes
 * its MutableStateFlow as a read-only state. getFilteredMenuCoroutine sets filteredMenu and then
 * calls curateMenuItems, which rebuilds the rows on a background dispatcher. Query changes start a
 * new search in viewModelScope after cancelling the previous one. Clicks either toggle a category
 * snippet's expansion or mark a radio row as selected and store its catalogue in state.
 */
package com.application.services.partner.menu.itemselection

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCatalogue
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.expandcollapse.toggleItems
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class MenuItemSelectionViewModel2(
    internal val repository: FullMenuRepository,
    internal val curator: MenuItemSelectionCurator,
    initialState: MenuItemSelectionState
) : BaseViewModel(), ItemActionListener,
    DateRangeRenderer.DateRangeListener {

    /**
     * This stays null until a fetch succeeds, and curateMenuItems returns without doing anything
     * while it is null.
     */
    internal var filteredMenu: FilteredMenuContent? = null
    internal val mutableState = MutableStateFlow(initialState)
    val state = mutableState.asStateFlow()
    private var searchJob: Job? = null

    override fun onClearClicked() {
    }

    override fun onQueryChanged(query: String) {
        // Cancelling the previous job means only the newest query's search is left running.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            SearchTextChangedCoroutine(query)
        }
    }

    fun onFilterChanged(filter: String, value: String) {

    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickableSnippet) {
            mutableState.value = mutableState.value.copy(
                menuItems = mutableState.value.menuItems.toggleItems(item, position)
            )
        } else if (item is TextWithRightRadioModel) {
            mutableState.value = mutableState.value.copy(
                menuItems = markSelectedItems(mutableState.value.menuItems, item),
                selectedItem = item.extraData as? FilteredMenuCatalogue
            )
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    suspend fun curateMenuItems(query: String) {
        // State is read again after the background build, so changes made to it in between, such
        // as a click, are kept.
        val state = mutableState.value
        val safeFilteredMenu = filteredMenu ?: return
        val selectedItemId = state.selectedItem?.catalogueId
        val updatedMenuItems = withContext(Dispatchers.Default) {
            getMenuItemsListCoroutine(safeFilteredMenu, query, curator, selectedItemId)
        }

        // If the selection changed during the background build, the new rows carry the old
        // selected flags. The build is therefore redone with the current id, and this repeats
        // until the id stays the same.
        if (mutableState.value.selectedItem?.catalogueId != selectedItemId) return curateMenuItems(query)
        mutableState.value = mutableState.value.copy(
            menuItems = updatedMenuItems,
            isLoading = false
        )
    }

    companion object {
        /**
         * Group items are updated in place through setChildren, recursing into their children.
         * Each radio row is replaced by a copy whose isSelected is true only when its id equals
         * the clicked row's id. The top-level list returned is a new copy.
         */
        fun markSelectedItems(list: List<ListItem>, selectedItem: TextWithRightRadioModel): MutableList<ListItem> {
            val mutableList = list.toMutableList()
            for (i in 0 until mutableList.size) {
                var menuItem = mutableList.getOrNull(i)
                if (menuItem is ExpandableGroupItem) {
                    menuItem.setChildren(markSelectedItems(menuItem.getChildren(), selectedItem))
                }
                if (menuItem is TextWithRightRadioModel) {
                    menuItem = menuItem.copy(isSelected = menuItem.id == selectedItem.id)
                    mutableList[i] = menuItem
                }
            }

            return mutableList
        }
    }
}
