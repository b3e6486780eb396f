/*
 * Holds everything one card snippet can show as a serializable data object. The constructor takes
 * the card's fields, nearly all nullable with null defaults. The class implements many small
 * provider interfaces, and each interface property is routed to one of those fields, so a view
 * that only knows one interface can still read the card. Some fields can be reached under several
 * names: rightToggleButton is read through both primaryToggle and toggleButton. A few members are
 * mutable and are changed by whoever holds the object: the pager positions, scroll state, selected
 * index, switcher config and progress-loader flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.DataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInfoProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.ColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CrystalSnippetType9ClickHandler
import com.zomato.ui.lib.organisms.snippets.rescards.DataListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DimensionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DismissibleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ItemListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SecondaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TertiaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TextStripProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

import java.io.Serializable

/**
 * Several properties are open, and the getters below read those properties rather than the
 * constructor values, so a subclass override also changes what the interface views see. The
 * defaults that are not null are currentSelectedPage and nextSelectedPage at 0, ratingSize at
 * RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE and shouldDisableBottomResAnim at false. The two spacing
 * fields default to dimension resource ids.
 */
open class ZV2ResCardData3(
    val isInActive: Boolean? = null,
    open val headerData: HeaderData? = null,
    override val title: TextData2? = null,
    override val subtitle: TextData2? = null,
    override val infoTitle: TextData2? = null,
    override val subtitle2: TextData2? = null,
    val subtitle3: TextData2? = null,
    val subtitle4: TextData2? = null,
    open val mediaCarousel: List<MediaSnippetType1Data>? = null,
    open val autoScrollConfig: CarouselScrollConfig? = null,
    open val horizontalSubtitles: List<TextData2>? = null,
    val highlightedLabel: TextData2? = null,
    open val highlightedLabelItems: VerticalSubtitleListingData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val imageTopTagText: TagSnippetData? = null,
    val imageTopLeftTag: TagSnippetData? = null,
    val topContainer: TopContainer? = null,
    open val imageBottomRightTag: TagSnippetData? = null,
    open val bottomLeftTag: TagSnippetData? = null,
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val topTags: List<TagSnippetData>? = null,
    val bottomTags: List<TagSnippetData>? = null,
    val mapData: MapData? = null,
    open val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val multiTagData: MultiTagData? = null,
    override var bgColor: ColorData? = null,
    override val borderColor: ColorData? = null,
    val separatorColor: ColorData? = null,
    val isAd: Boolean? = null,
    val rating: RatingData? = null,
    val rightBottomFeatureImage: ImageData2? = null,
    open val rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
    var baseAnimData: SwitcherConfig? = null,
    val textStripData: TextStripData? = null,
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    val shouldDisableBottomResAnim: Boolean? = false,
    open val circularIconData: IconData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    var currentSelectedPage: Int? = 0,
    var nextSelectedPage: Int? = 0,
    var pagerScrollState: Int? = null,
    open val carouselData: ZCarouselGalleryRvData? = null,
    var enableScrolling: Boolean? = null,
    val lastPageDependentDataPosition: Int? = null,
    val verticalSubtitleSpacing: Int = R.dimen.sushi_spacing_mini,
    val defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override val id: String? = null,
    val topRightButton: ButtonData? = null,
    private var showProgressLoader: Boolean? = null,
    val toolTipDataContainer: ZTooltipDataContainer? = null,
    val bottomSubtitle1: TextData2? = null,
    val restaurantPayload: String? = null,
    val bottomLeftTooltip: TooltipDataType2? = null,
    val bottomSubtitle2: TextData3? = null
) : BaseSnippetData(),
    SnippetItem,
    SnippetDataProvider,
    ResCardInfoProvider,
    ClickableCard,
    DataMarker,
    DismissibleProvider,
    SecondaryDataProvider,
    TertiaryDataProvider,
    ActionDataProvider,
    Identifiable,
    SpanConfigAware,
    DataListProvider,
    ItemListProvider,
    TextProvider,
    DimensionProvider,
    RvDataMarker,
    Subtitle2Provider,
    ProgressLoaderAware,
    ScrollDataMarker,
    SwitcherConfigHolder,
    MultiTagProvider,
    ColorProvider,
    TextStripProvider,
    ToggleButtonProvider,
    SelectableIndexHolder,
    SubtitleListProvider,
    CarouselProvider,
    CrystalSnippetType9ClickHandler,
    Serializable {

    // Always null, so any reader of imageData gets no picture; the card's picture goes out through
    // image, which is rightBottomFeatureImage.
    override val imageData: ImageData2?
        get() = null

    override val image: ImageData2?
        get() = rightBottomFeatureImage
    // description is the same TextData2 that was passed as subtitle.
    override val description: TextData2?
        get() = subtitle
    // Reads the open ratingSnippetItemData, so a subclass override shows up here too.
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData
    // color gives separatorColor, not bgColor or borderColor.
    override val color: ColorData?
        get() = separatorColor
    // items gives bottomTags and itemList gives topTags, so the two names must not be swapped when
    // wiring a view.
    override val items: List<TagSnippetData>?
        get() = bottomTags
    override val itemList: List<TagSnippetData>?
        get() = topTags
    override val tags: MultiTagData?
        get() = multiTagData
    // The three tag slots map as follows: secondaryData is imageTopLeftTag, tertiaryData is
    // imageTopTagText and actionData is the open imageBottomRightTag.
    override val secondaryData: TagSnippetData?
        get() = this.imageTopLeftTag
    override val tertiaryData: TagSnippetData?
        get() = this.imageTopTagText
    override val actionData: TagSnippetData?
        get() = this.imageBottomRightTag
    // Not a constructor parameter, so every new object starts at 0 and only later writers change
    // it.
    override var selectedIndex: Int = 0
    override val textStrip: TextStripData?
        get() = textStripData
    // toggleButton goes through primaryToggle, which returns the open rightToggleButton, so both
    // names give the same object, and overriding either getter in a subclass changes toggleButton
    // too.
    override val toggleButton: ToggleButtonData?
        get() = primaryToggle
    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton
    override val galleryData: ZCarouselGalleryRvData?
        get() = carouselData

    /** Whether the card's carousel scrolls by itself ([carouselData]'s shouldAutoScroll). */
    var carouselAutoScroll: Boolean?
        get() = carouselData?.shouldAutoScroll
        set(value) {
            // Because of the ?. call, the write is dropped when carouselData is null, and the
            // getter then keeps returning null.
            carouselData?.shouldAutoScroll = value
        }

    /** The carousel's media, under the name the prefetch step reads it by. */
    val mediaItems: List<MediaSnippetType1Data>?
        get() = mediaCarousel

    /** Set once the images beside the shown page have been prefetched. */
    var imagesPrefetched: Boolean = false
    // badgeCount reports the current pager page, so it is 0 until currentSelectedPage is changed.
    override val badgeCount: Int?
        get() = currentSelectedPage
    // isEnabled returns isAd unchanged, null included.
    override val isEnabled: Boolean?
        get() = isAd
    // isSelected returns isInActive unchanged, null included.
    override val isSelected: Boolean?
        get() = isInActive
    /** isInActive under the name the carousel views read. */
    val inActive: Boolean?
        get() = isInActive
    // Starts false on each object and is not part of any interface this class overrides.
    var isChecked: Boolean = false
    // Reads baseAnimData, which setSwitcherState replaces, so the value follows the last state
    // that was set.
    override val switcherConfig: SwitcherConfig?
        get() = baseAnimData
    // Reads the open horizontalSubtitles, so a subclass override shows up here too.
    override val subtitles: List<TextData2>?
        get() = horizontalSubtitles
    // text carries the rating size, as in V2RestaurantCardDataType1.
    override val text: String?
        get() = ratingSize
    // dismissible returns shouldDisableBottomResAnim, which is false rather than null unless the
    // caller passes something else.
    override val dismissible: Boolean?
        get() = shouldDisableBottomResAnim
    // Both dimensions are resource ids, not pixel sizes: minDimension is verticalSubtitleSpacing
    // (default R.dimen.sushi_spacing_mini) and maxDimension is defaultSubtitlePrefixImageSize
    // (default R.dimen.dimen_16). Resolve them through Resources before using them as lengths.
    override val minDimension: Int
        get() = verticalSubtitleSpacing
    override val maxDimension: Int
        get() = defaultSubtitlePrefixImageSize

    override fun setShowProgressLoader(showProgressLoader: Boolean?) {
        // Stores the flag exactly as given, so passing null clears it to null rather than to
        // false.
        this.showProgressLoader = showProgressLoader
    }
    override fun setSwitcherState(state: SwitcherState<*>) {
        // The state object itself is stored in baseAnimData, which holds a SwitcherConfig, so a
        // SwitcherState is also a SwitcherConfig. It replaces the earlier config, and
        // switcherConfig returns it from then on.
        baseAnimData = state
    }
}
