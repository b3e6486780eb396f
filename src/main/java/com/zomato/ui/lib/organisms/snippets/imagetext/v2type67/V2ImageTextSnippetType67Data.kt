/*
 * Holds a type-67 image-text card. Gson fills the @Expose fields from their JSON keys, and code
 * assigns the pages, paddings, max items and text holders after parsing. The card's pages are
 * items, and its view reads them through snippetItems. Selection lives in two places, the selected
 * field and the attached pager item's isPageVisible, and setSelected keeps the two in step. The
 * card's own isPageVisible is a separate flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientProvider
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.snippets.SnippetResponseData

data class V2ImageTextSnippetType67Data(
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("top_left_images") val topLeftImages: List<ImageData2>? = null,
    @Expose @SerializedName("item") val item: SnippetResponseData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData2? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("selection_config") val selectionConfig: SelectionConfigData? = null,
    var items: List<SnippetItem>? = null,
    val defaultBackgroundColorData: ColorData?= null,
    val defaultGradientColorData: GradientColorData?= null,
    @Expose @SerializedName("id") override val id: String? = null
) : BaseSnippetData(), AnimatableItem, ViewPagerItem, BackgroundColorProvider, TitleProvider, SubtitleProvider,
    GradientProvider, Identifiable {
    var primaryTextData: TextData3? = null
    var secondaryTextData: TextData3? = null
    var maxItems: Int? = null
    /**
     * Overrides AnimatableItem's property and starts at 0.
     */
    override var position: Int = 0
    /**
     * The gradient ignores the JSON and always returns defaultGradientColorData, which is null
     * when none was passed.
     */
    override fun getGradient(): GradientColorData? = defaultGradientColorData
    @JvmField
    var selected = false
    /**
     * Returning true opts this card out of impression tracking.
     */
    override fun disableImpressionTracking() = true
    var leftPadding = 0
    var rightPadding = 0
    // Mirrors the selection state onto the attached view pager item
    fun setSelected(isSelected: Boolean) {
        // With no pager item attached, ?. skips this write and only selected changes.
        viewPagerItem?.isPageVisible = isSelected
        this.selected = isSelected
    }
    fun isSelected() = selected
    var viewPagerItem: ViewPagerV2Data? = null

    /**
     * Whether this card is the page on screen of the pager that shows it.
     */
    override var isPageVisible: Boolean = false

    /**
     * The pages of the snippet ([items]) under the name its view reads.
     */
    val snippetItems: List<SnippetItem>?
        get() = items
}
