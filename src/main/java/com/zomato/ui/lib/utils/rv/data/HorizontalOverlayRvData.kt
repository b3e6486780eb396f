/*
 * Models a horizontal list row for a RecyclerView. It holds the child snippet items, background
 * styling (colour, gradient, border, corner radii, background and footer layouts) and header
 * title, subtitle and image, along with a scroll-state object and an adapter callback. It exposes
 * these through the many implemented interfaces, so generic list code can read them without
 * knowing this concrete type. Most styling values are nullable and default to null, so callers
 * must handle their absence.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ScrollCallback
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * Constructor parameters marked val or var become readable properties, and the open ones can be
 * overridden by subclasses. Here, position, getScrollData and adapter are final, so subclasses
 * cannot change how those resolve.
 */
open class HorizontalOverlayRvData(
    open val bgLayoutModel: BGLayoutModel? = null,
    open val footerData: BGLayoutModel? = null,
    val horizontalListItems: List<SnippetItem>? = null,
    override var bgColor: ColorData? = null,
    listType: String? = null,
    position: Int = Int.MIN_VALUE,
    private val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var visibleCards: Float? = null,
    val marginStart: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    sectionCount: Int? = null,
    shouldRemoveOffset: Boolean? = null,
    override var border: Border? = null,
    loadMoreConfig: LoadMoreConfig? = null,
    val lastRequestLoadMoreRequestState: ItemAdapter.AdapterCallback? = null,
    override val subtitleData: TextData2? = null,
    override val titleData: TextData2? = null,
    override val imageData: ImageData2? = null,
    open val showAsSingleSnippet: Boolean? = null,
    open val topPadding: Int? = null,
    open val bottomPadding: Int? = null,
    open val shouldRespectSafeAreaMargins: Boolean? = null,
    open val showHeader: Boolean? = null,
) : SnippetItem,
    ItemListProvider,
    BackgroundColorProvider,
    PositionSetter,
    ScrollDataProvider,
    GradientColorHolder,
    Identifiable,
    VisibleCardsHolder,
    ScrollDataMarker,
    Measurable,
    ImageDataProvider,
    RvDataMarker,
    ScrollCallback,
    BackgroundItem,
    TitleSubtitleData {

    // Position is not tracked by this item.
    final override var position: Int = position
        set(value) {
        }

    /**
     * Returns the same list passed in, or null when none was given.
     */
    override val itemList: List<SnippetItem>?
        get() = horizontalListItems

    // Offset removal is not applied to this item.
    override var shouldRemoveOffset: Boolean?
        get() = null
        set(value) {
        }

    // Returns the instance held since construction, so any scroll state that callers write into it
    // stays with this item. The default argument builds a new RecyclerViewScrollData for each
    // item, so two items share one only when the same object is passed to both.
    final override fun getScrollData(): RecyclerViewScrollData {
        return scrollData
    }

    // Exposes the callback given as lastRequestLoadMoreRequestState, or null when none was
    // supplied.
    final override val adapter: ItemAdapter.AdapterCallback?
        get() = lastRequestLoadMoreRequestState
}
