/*
 * Holds a type-57 image/text snippet card model. Fields tagged with @SerializedName take their
 * values from JSON, while isAd, rating, rightBottomFeatureImage, ratingSnippetItems and
 * baseAnimData have no JSON names here. Several private constructor fields are exposed only
 * through overridden interface properties, so callers reach them under the interface names rather
 * than their own. The properties declared in the class body hold per-instance UI state, and
 * switcher state is kept in baseAnimData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

data class V2ImageTextSnippetDataType57(@SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitleData: TextData? = null,
    @SerializedName("top_right_toggle_button") @Expose private val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bottom_container_items") @Expose private val bottomContainerItems: List<ResBottomContainer>? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagSnippetData? = null,
    @SerializedName("info_title") @Expose private val infoTitle: TextData? = null,
    @SerializedName("is_inactive") @Expose private val isInactive: Boolean? = null,
    val isAd: Boolean? = null,
    val rating: RatingData? = null,
    val rightBottomFeatureImage: ImageData? = null,
    val ratingSnippetItems: List<RatingSnippetItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    var baseAnimData: SwitcherConfig? = null) : BaseSnippetData(), AnimatableItem,
                                                           PrimaryToggleProvider, SnippetItem, SnippetDataProvider,
                                                           BottomContainersProvider, SwitcherConfigHolder,
                                                           RvDataMarker, ScrollDataMarker {

    // Maps the private subtitleData field to the description property.
    override val description: TextData?
        get() = subtitleData

    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    // The subtitle property returns infoTitle, not subtitleData.
    override val subtitle: TextData?
        get() = infoTitle

    // isEnabled returns isAd, and isSelected returns isInactive; both are null when their field is
    // unset.
    override val isEnabled: Boolean?
        get() = isAd

    override val isSelected: Boolean?
        get() = isInactive

    // The image property returns rightBottomFeatureImage, while the imageData property holds the
    // JSON "image" field.
    override val image: ImageData?
        get() = rightBottomFeatureImage

    override val bottomContainers: List<ResBottomContainer>?
        get() = bottomContainerItems

    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItems

    // The properties from here on are declared in the class body, so equals, hashCode, copy and
    // componentN ignore them. A copied instance starts again from these defaults.
    var carouselGalleryData: ZCarouselGalleryRvData? = null

    var pageIndex: Int? = null

    // Whenever a constructor runs, the init block below sets this to true.
    var isInitialized: Boolean = false

    // selectedIndex and itemPosition start at 0, while pageIndex starts as null.
    var selectedIndex: Int? = 0

    var itemPosition: Int? = 0

    init {
        isInitialized = true
    }

    override val switcherConfig: SwitcherConfig?
        get() {
        return baseAnimData
    }

    // The state object itself is stored as baseAnimData, so switcherConfig returns it from then
    // on. The assignment compiles because SwitcherState is a SwitcherConfig.
    override fun setSwitcherState(state: SwitcherState<*>) {
        baseAnimData = state
    }

    // Replaces the generated toString. It prints only the constructor fields, some under other
    // labels, such as bottomContainerItems printed as bottomImageSubtitle. The body properties are
    // not printed.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType57(title=$title, subtitle=$subtitleData, rightToggleButton=$rightToggleButton, ratingData=$ratingData, mediaCarousel=$mediaCarousel, bottomImageSubtitle=$bottomContainerItems, clickAction=$clickAction, topLeftTag=$topLeftTag, infoTitle=$infoTitle, isInActive=$isInactive, isAd=$isAd, rating=$rating, rightBottomFeatureImage=$rightBottomFeatureImage, ratingSnippetItemData=$ratingSnippetItems, bgColor=$bgColor, borderColor=$borderColor, imageData=$imageData, baseAnimData=$baseAnimData)"
    }
}
