/*
 * Holds the data for one type 80 card, filled by Gson from JSON in which each @SerializedName
 * gives the key for a field. Every field is nullable and starts as null, so a missing key leaves
 * it null. The card view reads titleData, subtitleData, imageData and tagData directly, and reads
 * verticalSubtitles through the ClickableCard interface. The interfaces it implements let shared
 * code read the click actions, background color and tag without knowing this exact class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard

import java.io.Serializable

class V2ImageTextSnippetType80Data:
    InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, BackgroundColorProvider,
    TitleSubtitleData, ImageDataProvider, ClickableCard, TagDataProvider{

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null

    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData2? = null

    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconData? = null

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * The view reaches this list only by casting to ClickableCard, so the override is what makes
     * the list visible to it.
     */
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null

    @Expose
    @SerializedName("top_tag")
    override val tagData: TagSnippetData? = null

    /**
     * bgColor is a var to satisfy BackgroundColorProvider, while the other fields here are vals.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

}
