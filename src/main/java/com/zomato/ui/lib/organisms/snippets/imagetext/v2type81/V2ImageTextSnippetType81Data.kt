/*
 * Holds the data for one type 81 card, parsed by Gson into nullable fields that default to null.
 * Its text, left image, click actions and background fields are shared with the type 80 data. It
 * adds a subtitle image and a list of RightTags under right_views, and has no top tag or vertical
 * subtitles. The subtitle image is also exposed under a second name through the getter at the end.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

class V2ImageTextSnippetType81Data : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem,
        BackgroundColorProvider, TitleSubtitleData, ImageDataProvider{

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null

    /**
     * subtitleImageData returns this same object, so both names always give the same value.
     */
    @Expose
    @SerializedName("subtitle_image")
    val subtitleImage: ImageData2? = null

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

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    /**
     * Each JSON element in the list is parsed as a RightTags, and the field is null if the key is
     * missing.
     */
    @Expose
    @SerializedName("right_views")
    val rightViews: List<RightTags>? = null


    /** [subtitleImage] under the name the view reads it by. */
    val subtitleImageData: ImageData2?
        get() = subtitleImage
}
