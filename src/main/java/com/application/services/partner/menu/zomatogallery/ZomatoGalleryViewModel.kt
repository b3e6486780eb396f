/*
 * Holds the gallery screen's state and reacts to taps on its list. getZomatoGallery fetches filter
 * groups into mediaList, then applyFilter asks the curator to turn them, the active filter and the
 * current selection into filter items and tiles published through stateFlow. Tile taps go through
 * onItemClicked to updateSelection, which swaps status icons on copies of the tiles, records
 * selectedIndex and exposes the chosen media in selectedMediaLive for the tap listeners. Tapping
 * the already selected tile, or any tile while selection is off, fires mediaSelectedLiveEvent
 * instead.
 */
package com.application.services.partner.menu.zomatogallery

import com.application.services.uikit.utils.IconData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.SnippetTopIconItem
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ZomatoGalleryViewModel(
    private val repo: FullMenuRepository,
    private val curator: ZomatoGalleryCurator,
    initialState: ZomatoGalleryState
) : BaseViewModel(), ItemActionListener {

    private val state = MutableStateFlow(initialState)
    val stateFlow = state.asStateFlow()

    /**
     * One-shot event carrying a tapped tile's caption, or an empty string when it has none.
     */
    private val mediaSelectedEvent = LiveEvent<String?>()
    val mediaSelectedLiveEvent = mediaSelectedEvent

    /**
     * The fetched groups are kept whole, so each filter change re-curates from all the data and
     * not from the last filtered tiles.
     */
    private var mediaList = emptyList<ZomatoGalleryFilterGroup>()
    /**
     * Stays "ALL" until a filter is tapped, and is reapplied after every successful fetch.
     */
    private var selectedFilter: String = ALL_FILTER_KEY

    val selectedMediaLive = MutableLiveData<ZomatoGalleryMedia?>(null)
    val selectedMediaData = selectedMediaLive

    /**
     * Position in uiDataList of the tile showing the selected icon, or -1 when none does;
     * updateSelection uses it to unmark that tile.
     */
    private var selectedIndex: Int = -1
    /**
     * When false, tile taps fire mediaSelectedLiveEvent at once instead of selecting.
     */
    var selectionEnabled: Boolean = true

    fun applyFilter(filterString: String): Job {
        return viewModelScope.launch {
            // The mediaList argument is still the field of fetched groups, because the
            // destructured local is not in scope until this declaration ends; below it, mediaList
            // means the curated tiles.
            val (filters, mediaList) = curator.curate(
                filterString,
                mediaList,
                selectedMediaData.value,
                selectionEnabled
            )
            state.value = state.value.copy(
                filtersList = filters,
                uiDataList = mediaList,
                selectedFilter = filterString
            )
            val selectedId = selectedMediaData.value?.displayId
            // For example, if the selected id sits on the fourth curated tile, selectedIndex
            // becomes 3; if that media is filtered out, it becomes -1.
            selectedIndex = if (selectedId == null) -1 else mediaList.indexOfFirst {
                (it as? ImageSnippetData)?.mediaId == selectedId
            }
        }
    }

    /**
     * Renderers for the screen's list; the title, image and button ones get this view model as
     * their listener.
     */
    fun buildItems() = listOf(
        TitleVR(this),
        ImageVR(this),
        ButtonVR(this),
        SpaceVR()
    )

    /**
     * For example, with tile 2 selected and tile 5 tapped, tile 2 gets the unselected icon, tile 5
     * the selected one, and selectedIndex becomes 5.
     */
    fun updateSelection(data: ImageSnippetData?, index: Int) {
        selectedMediaLive.value = data?.media as? ZomatoGalleryMedia
        // Edits a copy of the list, so a new list instance is published to the state.
        val newList = state.value.uiDataList.toMutableList()
        if (selectedIndex >= 0) {
            val newIcon = curator.createStatusIcon(false)
            // getOrNull skips an index that is past the end of the current list, and the cast
            // skips items that are not image tiles.
            val oldSelectedData = newList.getOrNull(selectedIndex) as? ImageSnippetData
            oldSelectedData?.copy(topRightIconData = newIcon)?.apply {
                extras.topRightIcon = SnippetTopIconItem.TopRightIcon(mediaId, iconData = newIcon)
                newList[selectedIndex] = this
            }
        }
        data?.let {
            val newIcon = curator.createStatusIcon(true)
            // With index -1 no tile is marked, although the media is still recorded above.
            if (index != -1) {
                it.copy(topRightIconData = newIcon).apply {
                    extras.topRightIcon = SnippetTopIconItem.TopRightIcon(mediaId, iconData = newIcon)
                    newList[index] = this
                }
            }
        }
        state.value = state.value.copy(uiDataList = newList)
        // Stored even when data is null, so a later call knows which tile, if any, to unmark.
        selectedIndex = index
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    /**
     * Filter buttons and "z_gallery_filter" titles both set the filter and re-curate; image tiles
     * either change the selection or emit their caption.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ButtonData) {
            if (item.actionType == "z_gallery_filter") {
                viewModelScope.launch {
                    // A missing or non-string extraData becomes an empty filter string.
                    selectedFilter = (item.extraData as? String).nullToEmpty()
                    applyFilter(selectedFilter)
                }
                AnalyticsEvent(
                    "menu_z_gallery_filter_tap",
                    "menu_z_gallery",
                    AppPreferences2.getResId(),
                    selectedFilter
                ).send()
            }
        } else if (item is TitleData) {
            if (item.tag == "z_gallery_filter") {
                selectedFilter = item.text.nullToEmpty()
                applyFilter(selectedFilter)
            }
        } else if (item is ImageSnippetData) {
            if (selectionEnabled) {
                // A tile with no media id always goes through updateSelection; it never fires the
                // event.
                if (item.mediaId == null) {
                    updateSelection(item, position)
                } else {
                    if (selectedMediaLive.value?.displayId != item.mediaId) {
                        updateSelection(item, position)
                    } else {
                        // A second tap on the tile that is already selected emits its caption
                        // instead of reselecting it.
                        mediaSelectedEvent.value = item.caption.nullToEmpty()
                    }
                }
            } else {
                mediaSelectedEvent.value = item.caption.nullToEmpty()
            }
        }
    }

    /**
     * Shows loading, fetches the gallery, and then handles the success path and the failure path
     * of the result separately.
     */
    fun getZomatoGallery() {
        viewModelScope.launch {
            state.value = state.value.copy(isLoading = true)
            val resultData = repo.fetchGalleryList()
            resultData.getOrNull()?.let (action@{
                state.value = state.value.copy(
                    isLoading = false
                )
                // A response without data becomes an empty list, which is what the connection
                // state below sees.
                mediaList = it.data?.toList() ?: arrayListOf()
                applyFilter(selectedFilter)
                updateConnectionState(mediaList.isEmpty(), false)
            })
            resultData.exceptionOrNull()?.let (action@{
                state.value = state.value.copy(
                    isLoading = false,
                    errorMessage = OneShotValue(it.message.orEmpty())
                )
                // On failure the error message is wrapped in a OneShotValue, with an empty text
                // when the exception has no message.
                updateConnectionState(true, true)
            })
        }
    }

    companion object {
        private const val ALL_FILTER_KEY = "ALL"
    }
}

// The gallery tile's and filter title's names as this view model reads them.

/** The gallery media a tile shows. */
private val ImageSnippetData.media: Any?
    get() = extraData

/** The tile's media id (its display id). */
private val ImageSnippetData.mediaId: String?
    get() = id

/** The image a tile opens in the gallery. */
private val ImageSnippetData.caption: String?
    get() = imageUrl

/** The tile itself, whose payload carries the icon change its renderer applies. */
private val ImageSnippetData.extras: ImageSnippetData
    get() = this

/**
 * Carries the icon change in the tile's payload; updateSelection sets it on each copy it puts into
 * the list.
 */
private var ImageSnippetData.topRightIcon: Any?
    get() = payload
    set(value) {
        payload = value
    }

/**
 * Filter titles are recognised by this returning "z_gallery_filter".
 */
private val TitleData.tag: String?
    get() = type

/** The filter a "view more" title selects. */
private val TitleData.text: String?
    get() = id

/**
 * Lets the view model call createStatusIcon on its curator; the call goes to the companion
 * function and the instance is not used.
 */
private fun ZomatoGalleryCurator.createStatusIcon(isSelected: Boolean): IconData =
    ZomatoGalleryCurator.createStatusIcon(isSelected)

