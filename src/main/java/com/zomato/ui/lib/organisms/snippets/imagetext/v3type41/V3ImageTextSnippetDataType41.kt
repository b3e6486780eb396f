/*
 * Data model for the type-41 image-text card. Gson fills the annotated fields from JSON, and
 * V3ImageTextType41Snippet receives the model through the renderer. Public properties are read
 * directly. Private fields are reached only through the getter functions below: the top container,
 * rating, tag list, hex colour and top tag. The corner radius is exposed through getInteger from
 * IntegerProvider. The class also implements SnippetItem, AnimatableItem and SpanConfigAware, so
 * list code can handle it as a row item with its own span layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V3ImageTextSnippetDataType41(
    @Expose @SerializedName("top_container")
    private val topContainerData: V3Type41TopContainerData? = null,

    @Expose @SerializedName("image")
    val image: ImageData2? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose @SerializedName("rating_snippet")
    private val rating: RatingSnippetItemData? = null,

    @Expose @SerializedName("bg_color_hex")
    private val bgColorHex: String? = null,

    @Expose @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,

    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose @SerializedName("icon_tags")
    private val tags: TagsDataWithWeight? = null,

    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose @SerializedName("tag1")
    private val topTag: TagSnippetData? = null,

    val magnifyingFactor: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,

    val secondaryClickActions: List<ActionItemData>? = null,

    val totalContainerHeight: Int = Int.MIN_VALUE
) : BaseSnippetData(),
    Subtitle2DataProvider,
    SnippetItem,
    IntegerProvider,
    AnimatableItem,
    SpanConfigAware{

    // Returns the corner_radius value as is, and null when the key was absent.
    override fun getInteger(): Int? {
        return cornerRadius
    }


    // Gives the raw bg_color_hex string without parsing; bgColor holds the separate ColorData
    // form.
    fun getBgColorHex(): String? {
        return bgColorHex
    }

    fun getRating(): RatingSnippetItemData? {
        return rating
    }

    // Tags and their weights come back together as one TagsDataWithWeight, or null when icon_tags
    // is absent.
    fun getTags(): TagsDataWithWeight? {
        return tags
    }

    fun getTopContainerData() = topContainerData



    fun getTopTag(): TagSnippetData? = topTag
}
