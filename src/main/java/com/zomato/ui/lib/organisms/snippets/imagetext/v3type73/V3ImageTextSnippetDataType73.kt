/*
 * Holds a type-73 image-text snippet as Gson parses it, with each field read from the JSON key
 * named in its SerializedName annotation, and any key that is absent stays null. Its interfaces
 * let shared list code read the id, title, subtitle, image and background color through common
 * properties. BaseTrackingData adds the tracking fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor and borderColor are var, so they can change after parsing. overlapHeight is a raw Int
 * with no unit conversion here. snippetBgColor is a separate field from bgColor, which comes from
 * BackgroundColorProvider.
 */
data class V3ImageTextSnippetDataType73(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("top_right_icon")
    val iconData: IconData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("right_image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("overlap_height")
    val overlapHeight: Int? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null

) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, TitleSubtitleData, Identifiable, ImageDataProvider, AnimatableItem
