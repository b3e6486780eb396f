/*
 * Holds the state of the screen where a gallery photo is mapped to menu catalogues. A tap on an
 * item either expands or collapses a group or ticks a catalogue into selectedCatalogues. Curation
 * and search rebuild the item list through the curator on the Default dispatcher. selectedMenu and
 * media are set from outside and must be in place before curation or search produce items. The
 * mutable _state is public, so MapImageToItemsContinuation writes loading, navigation and error
 * values into it directly.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Menu
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.snippet.model.SnippetItem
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

class ZomatoGalleryMenuItemsSelectionViewModel(
    private val curator: ZomatoGalleryMenuItemsSelectionCurator,
    val repo: FullMenuRepository,
    initialState: ZomatoGalleryMenuItemsSelectionsState,
) : BaseViewModel(), ItemActionListener, DateRangeRenderer.DateRangeListener {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Written directly by MapImageToItemsContinuation as well as by this class; the screen reads
     * the read-only state view of the same flow.
     */
    val _state = MutableStateFlow(initialState)
    var selectedMenu: Menu? = null
    var media: ZomatoGalleryMedia? = null
    val state = _state.asStateFlow()
    private var searchJob: Job? = null

    override fun onCleared() {
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickableSnippet) {
            val state = _state.value
            val items = state.items
            // The tapped group is toggled at its position, and the rebuilt list replaces items in
            // a new state copy.
            _state.value = state.copy(
                items = items.filterIsInstance<ListItem>().toggleItems(item as ExpandableGroupItem, position)
            )
        } else if (item is TextWithCheckBoxData) {
            val state = _state.value
            val selectedCatalogues = state.selectedCatalogues.toMutableList()
            val catalogue = item.extraData as? Catalogue
            catalogue?.let {
                // A ticked box appends the catalogue, so ticking one that is already present adds
                // a second entry, while an unticked box removes only the first equal entry. When
                // extraData is not a Catalogue, the selection stays the same but a state copy is
                // still written.
                if (item.isSelected) {
                    selectedCatalogues.add(it)
                } else {
                    selectedCatalogues.remove(it)
                }
            }
            _state.value = state.copy(selectedCatalogues = selectedCatalogues)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    suspend fun curateMenuItems(query: String?) {
        // Returns with the list unchanged when no menu has been chosen.
        val menu = this.selectedMenu ?: return
        // The state is captured before switching to Dispatchers.Default; items are written back
        // onto the latest state so changes made meanwhile are kept.
        val state = _state.value
        val galleryId = ListUtils.nullToEmpty(media?.galleryId)
        val catalogueIds = state.selectedCatalogues.mapNotNull { it.id }
        val items = withContext(Dispatchers.Default) {
            curator.curateMenuItemsForSelectionCoroutine(menu, galleryId, ListUtils.nullToEmpty(query), catalogueIds)
        }
        _state.value = _state.value.copy(items = items)
    }

    override fun onSearchTextChanged(query: String?) {
        // Cancelling the previous search first keeps an older query that is still running from
        // writing its results over a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Captured before the background work; the items are written back onto the latest
            // state, so changes made meanwhile are kept.
            val state = _state.value
            val mutableList = state.items.toMutableList()
            val snippetIndex = mutableList.indexOfFirst { it is SnippetItem }
            // With items [header, snippet, a, b], snippetIndex is 1, so header and snippet stay
            // and a, b are replaced by the new results; with no snippet item, the list is written
            // back unchanged.
            if (snippetIndex >= 0) {
                // Keep the items up to and including the first snippet item, then append the filtered menu items.
                val subList = mutableList.take(snippetIndex + 1)
                mutableList.clear()
                mutableList.addAll(subList)
                // Without a selected menu only the kept prefix remains, so the previous results
                // are removed from the list.
                selectedMenu?.let { menu ->
                    val categories = mutableListOf<Catalogue>()
                    val galleryId = ListUtils.nullToEmpty(media?.galleryId)
                    val safeText = ListUtils.nullToEmpty(query)
                    val catalogueIds = state.selectedCatalogues.mapNotNull { it.id }
                    val prepareMenuItems =
                        withContext(Dispatchers.Default) {
                            getMenuItemsListCoroutine(
                                menu,
                                safeText,
                                curator,
                                categories,
                                galleryId,
                                catalogueIds
                            )
                        }
                    mutableList.addAll(prepareMenuItems)
                }
            }
            _state.value = _state.value.copy(items = mutableList)
        }
    }

    /** Maps the photo to the ticked catalogues (MapImageToItemsContinuation). */
    fun mapImageToItems() {
        // Launched in viewModelScope, so the save is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch { MapImageToItemsContinuation(this@ZomatoGalleryMenuItemsSelectionViewModel).run() }
    }

    fun onSelectionCleared(first: String, second: String) {

    }
}
