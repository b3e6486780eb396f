/*
 * Describes one selectable image-and-title snippet item that Gson fills from the JSON keys named
 * in @SerializedName, with an optional top-right icon, click action and default or selected colour
 * styling. It implements several list-item interfaces, so the overriding properties are how shared
 * list code reads and updates the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

data class V4ImageTextSnippetType14Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("is_disabled")
    var isDisabled: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("top_right_icon")
    val topRightIcon: IconData? = null,
    @Expose
    @SerializedName("color_config")
    val colorConfig: ColorConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable, SpanConfigAware, SelectableItem, TextHolder, TitleProvider {

    /**
     * Declared in the body rather than the constructor, so it is left out of the data class's
     * equals, hashCode, copy and toString.
     */
    override var text: String? = null

    /**
     * Holds separate background colours and borders for the default and selected states, and any
     * of them may be null.
     */
    data class ColorConfig constructor(
        @Expose
        @SerializedName("default_bg_color")
        val defaultBgColor: ColorData? = null,
        @Expose
        @SerializedName("selected_bg_color")
        val selectedBgColor: ColorData? = null,
        @Expose
        @SerializedName("selected_border")
        val selectedBorder: Border? = null,
        @Expose
        @SerializedName("default_border")
        val defaultBorder: Border? = null
    ) : Serializable

    /**
     * Its only field is private, so code outside this class cannot read the images list.
     */
    data class OverlayContainerData constructor(
        @SerializedName("images") @Expose private var images: List<ImageData>? = null
    ) : Serializable
}
