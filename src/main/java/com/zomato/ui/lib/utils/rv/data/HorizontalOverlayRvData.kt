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
 * Horizontal list item whose children are exposed through getItemList. Several constructor
 * arguments (listType, position, sectionCount, shouldRemoveOffset, loadMoreConfig) are not stored,
 * so their values are dropped after construction.
 */
open class HorizontalOverlayRvData(
    open val bgLayoutModel: BGLayoutModel? = null,
    open val footerData: BGLayoutModel? = null,
    val horizontalListItems: List<SnippetItem>? = null,
    override var bgColor: ColorData? = null,
    listType: String? = null,
    position: Int = Int.MIN_VALUE,
    val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    private var gradientColorData: GradientColorData? = null,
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
    final override fun setPosition(position: Int) {
    }

    /**
     * Returns the same list passed in, or null when none was given; callers must handle null as
     * well as null entries.
     */
    override fun getItemList(): List<SnippetItem?>? {
        return horizontalListItems
    }

    // Offset removal is not applied to this item.
    override fun setShouldRemoveOffset(shouldRemoveOffset: Boolean?) {
    }

    /**
     * Always the instance given at construction, so scroll state written by a holder persists on
     * this item across rebinds. Final, so subclasses cannot swap it.
     */
    final override fun getScrollData(): RecyclerViewScrollData {
        return scrollData
    }

    /**
     * Mutable through setGradientColorData, so the value read here may differ from the constructor
     * argument.
     */
    override fun getGradientColorData(): GradientColorData? {
        return gradientColorData
    }

    override fun setGradientColorData(gradientColorData: GradientColorData?) {
        this.gradientColorData = gradientColorData
    }

    /**
     * Null when no id was supplied; identity-based diffing cannot tell such items apart.
     */
    override fun getId(): String? {
        return id
    }

    /**
     * Null means no visible-card count has been set; the value is mutable through setVisibleCards.
     */
    override fun getVisibleCards(): Float? {
        return visibleCards
    }

    override fun setVisibleCards(visibleCards: Float?) {
        this.visibleCards = visibleCards
    }

    /**
     * Returns the adapter callback passed as lastRequestLoadMoreRequestState; final, so subclasses
     * cannot supply another.
     */
    final override fun getAdapter(): ItemAdapter.AdapterCallback? {
        return lastRequestLoadMoreRequestState
    }

    /**
     * Corner radii and border start from the constructor and can be overwritten later by the
     * setters below.
     */
    override fun getTopRadius(): Float? {
        return topRadius
    }

    override fun setTopRadius(topRadius: Float?) {
        this.topRadius = topRadius
    }

    override fun getBottomRadius(): Float? {
        return bottomRadius
    }

    override fun setBottomRadius(bottomRadius: Float?) {
        this.bottomRadius = bottomRadius
    }

    override fun getBorder(): Border? {
        return border
    }

    override fun setBorder(border: Border?) {
        this.border = border
    }
}
