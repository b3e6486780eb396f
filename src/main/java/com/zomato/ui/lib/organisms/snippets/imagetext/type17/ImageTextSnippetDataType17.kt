/*
 * Holds the parsed content of one type-17 image-text snippet. Gson fills the
 * @Expose/@SerializedName properties from JSON keys such as "subtitle1" and "right_image". Span
 * config, background color and layout config carry no Gson annotations and are set in code or left
 * at their defaults. The implemented interfaces let generic list code read the image, title,
 * subtitle, click actions, span and background through shared properties, while the other fields
 * stay private and are reached through getters.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The "subtitle1" key fills the shared subtitleData property. "subtitle2" and "subtitle3" have no
 * interface property, so they are private and read only through the getters below. Being a data
 * class, equality and copy also cover these private properties.
 */
data class ImageTextSnippetDataType17(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") private val tagData: TagSnippetData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware {








    /**
     * ImageTextSnippetView shows this tag only when its title text is non-empty.
     */
    fun getTagData(): TagSnippetData? = tagData

    fun getSubtitle2Data(): TextData? = subtitle2Data

    fun getSubtitle3Data(): TextData? = subtitle3Data

    /**
     * ImageTextSnippetView shows this image only when its url is non-empty, and hides it
     * otherwise.
     */
    fun getRightImageData(): ImageData? = rightImageData

}
