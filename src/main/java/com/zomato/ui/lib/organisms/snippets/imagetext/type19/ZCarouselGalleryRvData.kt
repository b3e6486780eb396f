/*
 * Holds the pages and settings of a type 19 carousel gallery as one list row, built either through
 * the full primary constructor or through the form page constructor, which fills a subset and then
 * sets three body fields. Constructor properties alone decide identity: equals, hashCode and
 * toString walk the same properties in the same order. Every property declared in the class body
 * is left out of all three, though alignment and scrollType mirror constructor properties that are
 * compared. The derived getters (items, itemConfig, itemAppearance, alignment, scrollType)
 * recompute from their source on each call, so later changes to a source show through at once.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

import java.io.Serializable

/**
 * Every constructor parameter has a default, so callers name only the settings they need. The
 * dimension settings hold resource ids from the partner R class, not pixel values. position starts
 * at Int.MIN_VALUE, a value no list index takes. The override var properties (bgColor, position,
 * topRadius, bottomRadius, spanLayoutConfig, border) can be reassigned after construction.
 */
class ZCarouselGalleryRvData(
    val data: List<ZCarouselGalleryRvDataItem?>? = null,
    var shouldAutoScroll: Boolean? = true,
    val indicatorType: Int = 0,
    val indicatorPosition: CarouselAlignment = CarouselAlignment.inside,
    val currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    val crossIconData: IconData? = null,
    val pagingConfig: PagingConfig? = null,
    override var position: Int = Int.MIN_VALUE,
    val bottomRightTagData: TagSnippetData? = null,
    val shouldScaleAnimate: Boolean = false,
    val radiusDimenRes: Int = com.application.services.partner.R.dimen.sushi_corner_radius_large,
    val marginPageSideDimenRes: Int = com.application.services.partner.R.dimen.sushi_spacing_page_side,
    var currentSelectedPage: Int? = null,
    val smoothScroll: Boolean = true,
    val isInfinitePagerEnabled: Boolean = false,
    val onlyTopEdgesRounded: Boolean = false,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val initialAutoScrollDelay: Long? = null,
    val autoScrollTime: Long? = null,
    val carouselScrollSpeed: Int? = null,
    val shouldAdjustLayoutParams: Boolean = true,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val shouldShowIndicatorView: Boolean = true,
    val resCardRadius: Int? = null,
    val extraSideMargin: Int = com.application.services.partner.R.dimen.dimen_0,
    val bottomDotsIndicatorMargin: Int = com.application.services.partner.R.dimen.sushi_spacing_macro,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowFullWidth: Boolean? = false,
    override val id: String? = null,
    val shouldShowVideoControls: Int? = null,
    val shouldAutoPlayVideo: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldOverrideWithChildBackground: Boolean? = false,
    val layoutConfigData: LayoutConfigData? = null,
    val viewPagerShadowLayoutConfigData: LayoutConfigData? = null,
    val bottomRightImageData: ImageData2? = null,
    override var border: Border? = null,
    val shouldClipView: Boolean = false,
    val overlayTopRightImage: ImageData2? = null,
    val rankValue: Int? = null,
) : BaseTrackingData(),
    SnippetItem,
    RvDataMarker,
    BackgroundColorProvider,
    PositionSetter,
    Measurable,
    Identifiable,
    SpanConfigAware,
    BackgroundItem,
    ScrollDataMarker,
    Serializable {

    /**
     * The carousel's pages under the name its view reads them by; the view takes every page as
     * present (null entries are left out, the rest keep their order).
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<ZCarouselGalleryRvDataItem>?
        get() = data?.filterNotNull()

    /** An entry animation for the gallery; the res card clears it on every bind, so a rebind never replays it. */
    var animationData: com.zomato.ui.atomiclib.data.image.AnimationData? = null

    // View settings set by whoever builds the carousel; not part of equals and hashCode.
    var isAnimatedAutoScroll: Boolean? = null
    // No constructor takes the flags below, so they keep their false or null start values until a
    // caller assigns them after construction.
    var shouldDisableSwipe: Boolean = false
    // itemConfig returns this field on each call, so setting it after construction changes what
    // the pager adapter is given on its next read.
    var hasFixedHeight: Boolean = false
    var hasBorder: Boolean = false
    var useCardCorners: Boolean = false
    var showBottomGradient: Boolean = false
    var shouldShowItemGradient: Boolean? = null
    var initialPosition: Int? = null
    var scrollDuration: Int? = null
    // Dimen resource ids; null falls back to the view's defaults.
    var viewPagerCornerRadius: Int? = null
    // Unlike radiusDimenRes and resCardRadius, which are constructor properties and take part in
    // equality, this radius and viewPagerCornerRadius do not.
    var cornerRadius: Int? = null

    // Settings of a carousel built by a form page; kept for the carousel's view.
    var maxIndicatorCount: Int? = null
    // The form page constructor sets this field, maxIndicatorCount and includeItemSpacing, yet all
    // three are left out of equals, hashCode and toString. Two carousels that differ only in
    // indicator count, top spacing or includeItemSpacing therefore compare equal.
    var topSpacing: Int? = null
    var includeItemSpacing: Boolean = false

    /** The page layout the gallery's pager adapter gets: whether every page has the gallery's fixed height ([hasFixedHeight]). */
    val itemConfig: Boolean
        get() = hasFixedHeight

    /** The page look the gallery's pager adapter gets: whether pages take the card's rounded corners ([useCardCorners]). */
    val itemAppearance: Boolean
        get() = useCardCorners

    /** Auto scroll stops at the last page instead of looping back to the first. */
    var stopAtEnd: Boolean = false

    /** Where the page indicator is drawn ([indicatorPosition]). */
    val alignment: CarouselAlignment
        get() = indicatorPosition

    /** How the pages scroll: 2 jumps without a smooth scroll, as [indicatorType] 2 does on auto scroll. */
    val scrollType: Int
        get() = indicatorType

    /**
     * A type 19 carousel as a form page builds it: [items] are its pages, [autoScrollContinuous]
     * turns auto scroll on, [alignment] places the indicator, [index] is its position in the list,
     * [currentScrollPositionRetainedId] the page to show first, [itemSpacing] the page side margin
     * (a dimension resource) and [autoScrollDuration] the auto scroll time. The page count of the
     * indicator, the top spacing and whether item spacing applies are kept as set.
     */
    constructor(
        items: List<ZCarouselGalleryRvDataItem?>?,
        autoScrollContinuous: Boolean,
        maxIndicatorCount: Int,
        alignment: CarouselAlignment,
        index: Int,
        currentScrollPositionRetainedId: String?,
        pagingConfig: PagingConfig?,
        topSpacing: Int?,
        itemSpacing: Int,
        autoScrollDuration: Long?,
        initialAutoScrollDelay: Long?,
        includeItemSpacing: Boolean,
        bgColor: ColorData?,
    ) : this(
        data = items,
        shouldAutoScroll = autoScrollContinuous,
        indicatorPosition = alignment,
        currentItemIdBeingViewed = currentScrollPositionRetainedId,
        bgColor = bgColor,
        pagingConfig = pagingConfig,
        position = index,
        marginPageSideDimenRes = itemSpacing,
        initialAutoScrollDelay = initialAutoScrollDelay,
        autoScrollTime = autoScrollDuration,
    ) {
        // This body runs after the primary constructor has built the object with defaults for
        // every property it was not given. For example, indicatorType stays 0, so scrollType reads
        // 0. marginPageSideDimenRes takes itemSpacing in place of sushi_spacing_page_side.
        // maxIndicatorCount arrives non-null but is stored in a nullable field.
        this.maxIndicatorCount = maxIndicatorCount
        this.topSpacing = topSpacing
        this.includeItemSpacing = includeItemSpacing
    }

    // id is fixed at construction and has no setter.
    // position is compared in equals and hashCode, so two items that differ only in position are
    // unequal.











    override fun equals(other: Any?): Boolean {
        // Checks identity first, then compares each constructor property in declaration order,
        // returning false at the first difference.
        if (this === other) return true
        // The class is not open, so this is check admits only this exact type and the comparison
        // stays symmetric.
        if (other !is ZCarouselGalleryRvData) return false
        // List equality compares element by element through ZCarouselGalleryRvDataItem.equals, so
        // two separately built lists with equal pages match; a null list equals only another null
        // list.
        if (data != other.data) return false
        // shouldAutoScroll is a Boolean?, so null, true and false count as three distinct values
        // here; the primary constructor's default is true.
        if (shouldAutoScroll != other.shouldAutoScroll) return false
        if (indicatorType != other.indicatorType) return false
        if (indicatorPosition != other.indicatorPosition) return false
        if (currentItemIdBeingViewed != other.currentItemIdBeingViewed) return false
        if (bgColor != other.bgColor) return false
        if (crossIconData != other.crossIconData) return false
        if (pagingConfig != other.pagingConfig) return false
        if (position != other.position) return false
        if (bottomRightTagData != other.bottomRightTagData) return false
        if (shouldScaleAnimate != other.shouldScaleAnimate) return false
        if (radiusDimenRes != other.radiusDimenRes) return false
        if (marginPageSideDimenRes != other.marginPageSideDimenRes) return false
        if (currentSelectedPage != other.currentSelectedPage) return false
        if (smoothScroll != other.smoothScroll) return false
        if (isInfinitePagerEnabled != other.isInfinitePagerEnabled) return false
        if (onlyTopEdgesRounded != other.onlyTopEdgesRounded) return false
        if (initialAnimatedAutoScrollDelay != other.initialAnimatedAutoScrollDelay) return false
        if (initialAutoScrollDelay != other.initialAutoScrollDelay) return false
        if (autoScrollTime != other.autoScrollTime) return false
        if (carouselScrollSpeed != other.carouselScrollSpeed) return false
        if (shouldAdjustLayoutParams != other.shouldAdjustLayoutParams) return false
        if (shouldShowBottomDotsIndicatorBg != other.shouldShowBottomDotsIndicatorBg) return false
        if (shouldShowIndicatorView != other.shouldShowIndicatorView) return false
        if (resCardRadius != other.resCardRadius) return false
        if (extraSideMargin != other.extraSideMargin) return false
        if (bottomDotsIndicatorMargin != other.bottomDotsIndicatorMargin) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        if (shouldShowFullWidth != other.shouldShowFullWidth) return false
        if (id != other.id) return false
        if (shouldShowVideoControls != other.shouldShowVideoControls) return false
        if (shouldAutoPlayVideo != other.shouldAutoPlayVideo) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (shouldOverrideWithChildBackground != other.shouldOverrideWithChildBackground) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (viewPagerShadowLayoutConfigData != other.viewPagerShadowLayoutConfigData) return false
        if (bottomRightImageData != other.bottomRightImageData) return false
        if (border != other.border) return false
        if (shouldClipView != other.shouldClipView) return false
        if (overlayTopRightImage != other.overlayTopRightImage) return false
        if (rankValue != other.rankValue) return false

        // Neither the class body fields, such as animationData and stopAtEnd, nor any state held
        // by BaseTrackingData is checked, since super.equals is never called.
        return true
    }

    // Folds the same properties as equals, in the same order, with the 31 multiplier, so objects
    // that are equal hash alike. A null property adds 0, an Int property adds its value directly
    // and a Boolean adds 1231 for true and 1237 for false. Example: data null then
    // shouldAutoScroll true gives 0, then 31*0+1231 = 1231.
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (shouldAutoScroll?.hashCode() ?: 0)
        result = 31 * result + indicatorType
        result = 31 * result + indicatorPosition.hashCode()
        result = 31 * result + (currentItemIdBeingViewed?.hashCode() ?: 0)
        // bgColor, position, currentSelectedPage, shouldAutoScroll and the other var properties
        // are hashed. Reassigning one while the object is held in a HashSet or used as a HashMap
        // key leaves it filed under its old hash.
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (crossIconData?.hashCode() ?: 0)
        result = 31 * result + (pagingConfig?.hashCode() ?: 0)
        // position defaults to Int.MIN_VALUE; multiplying and adding it wraps around in Int
        // arithmetic without throwing, and the hash simply takes the wrapped value.
        result = 31 * result + position
        result = 31 * result + (bottomRightTagData?.hashCode() ?: 0)
        result = 31 * result + shouldScaleAnimate.hashCode()
        result = 31 * result + radiusDimenRes
        result = 31 * result + marginPageSideDimenRes
        result = 31 * result + (currentSelectedPage?.hashCode() ?: 0)
        result = 31 * result + smoothScroll.hashCode()
        result = 31 * result + isInfinitePagerEnabled.hashCode()
        result = 31 * result + onlyTopEdgesRounded.hashCode()
        result = 31 * result + (initialAnimatedAutoScrollDelay?.hashCode() ?: 0)
        result = 31 * result + (initialAutoScrollDelay?.hashCode() ?: 0)
        result = 31 * result + (autoScrollTime?.hashCode() ?: 0)
        result = 31 * result + (carouselScrollSpeed?.hashCode() ?: 0)
        result = 31 * result + shouldAdjustLayoutParams.hashCode()
        result = 31 * result + shouldShowBottomDotsIndicatorBg.hashCode()
        result = 31 * result + shouldShowIndicatorView.hashCode()
        result = 31 * result + (resCardRadius?.hashCode() ?: 0)
        result = 31 * result + extraSideMargin
        result = 31 * result + bottomDotsIndicatorMargin
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldShowFullWidth?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldShowVideoControls?.hashCode() ?: 0)
        result = 31 * result + (shouldAutoPlayVideo?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldOverrideWithChildBackground?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (viewPagerShadowLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (bottomRightImageData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + shouldClipView.hashCode()
        result = 31 * result + (overlayTopRightImage?.hashCode() ?: 0)
        result = 31 * result + (rankValue?.hashCode() ?: 0)
        // A property added to the constructor must go into equals before it is hashed here;
        // hashing a property that equals ignores would let equal objects hash differently.
        return result
    }

    override fun toString(): String {
        // Prints only the constructor properties, in declaration order. Body fields such as the
        // form page settings and animationData never appear, so two printouts can match for
        // objects whose body fields differ.
        return "ZCarouselGalleryRvData(data=$data, shouldAutoScroll=$shouldAutoScroll, indicatorType=$indicatorType, indicatorPosition=$indicatorPosition, currentItemIdBeingViewed=$currentItemIdBeingViewed, bgColor=$bgColor, crossIconData=$crossIconData, pagingConfig=$pagingConfig, position=$position, bottomRightTagData=$bottomRightTagData, shouldScaleAnimate=$shouldScaleAnimate, radiusDimenRes=$radiusDimenRes, marginPageSideDimenRes=$marginPageSideDimenRes, currentSelectedPage=$currentSelectedPage, smoothScroll=$smoothScroll, isInfinitePagerEnabled=$isInfinitePagerEnabled, onlyTopEdgesRounded=$onlyTopEdgesRounded, initialAnimatedAutoScrollDelay=$initialAnimatedAutoScrollDelay, initialAutoScrollDelay=$initialAutoScrollDelay, autoScrollTime=$autoScrollTime, carouselScrollSpeed=$carouselScrollSpeed, shouldAdjustLayoutParams=$shouldAdjustLayoutParams, shouldShowBottomDotsIndicatorBg=$shouldShowBottomDotsIndicatorBg, shouldShowIndicatorView=$shouldShowIndicatorView, resCardRadius=$resCardRadius, extraSideMargin=$extraSideMargin, bottomDotsIndicatorMargin=$bottomDotsIndicatorMargin, topRadius=$topRadius, bottomRadius=$bottomRadius, shouldShowFullWidth=$shouldShowFullWidth, id=$id, shouldShowVideoControls=$shouldShowVideoControls, shouldAutoPlayVideo=$shouldAutoPlayVideo, spanLayoutConfig=$spanLayoutConfig, shouldOverrideWithChildBackground=$shouldOverrideWithChildBackground, layoutConfigData=$layoutConfigData, viewPagerShadowLayoutConfigData=$viewPagerShadowLayoutConfigData, bottomRightImageData=$bottomRightImageData, border=$border, shouldClipView=$shouldClipView, overlayTopRightImage=$overlayTopRightImage, rankValue=$rankValue)"
    }
}
