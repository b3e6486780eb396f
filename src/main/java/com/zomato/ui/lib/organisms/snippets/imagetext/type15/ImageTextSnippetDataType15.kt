/*
 * Holds the JSON-mapped content for one image-and-text snippet: a title, two subtitles, an image,
 * a progress bar, click actions, and the card's background colour, border colour and corner
 * radius. Every field is nullable and defaults to null, so a missing key leaves that part unset.
 * The view in this package reads these fields when it binds, and it decides what to show or hide
 * from which of them are null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ImageTextSnippetDataType15(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitleData2: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("progress_bar")
    @Expose
    val progressBarData: ProgressBarData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, IntegerProvider, BackgroundColorProvider {

    /**
     * Exposes the private corner radius through IntegerProvider. The view converts it with
     * toPixelFloat, and a null value becomes a 0f radius there.
     */
    override fun getInteger(): Int? = cornerRadius
}
