/*
 * Gson-parsed model for image-text snippet type 74, mapping snake_case JSON keys onto nullable
 * Kotlin fields. It carries an image list with its size, a title, two tags, a left and an overlay
 * image, a background colour, a click action, and a nested BottomContainerData for the bottom
 * strip. The list code reads these fields to draw and animate the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V3ImageTextSnippetDataType74(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("images")
    @Expose
    val imageDataList: ArrayList<ImageData>? = null,

    @SerializedName("image_width")
    @Expose
    val imageWidth: Int? = null,

    @SerializedName("image_height")
    @Expose
    val imageHeight: Int? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagSnippetData? = null,

    @SerializedName("top_tag")
    @Expose
    val topTagData: TagSnippetData? = null,

    @SerializedName("should_show_top_tag")
    @Expose
    var shouldShowTopTag: Boolean? = false,

    @SerializedName("title_height")
    @Expose
    var titleHeight: Int? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("overlay_image")
    @Expose
    val overlayImageData: ImageData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    val metadata: Any? = null,

    override val quantity: Int = 0

) : InteractiveBaseSnippetData(), Identifiable, SnippetItem, AnimatableItem, QuantityProvider
