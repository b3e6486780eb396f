package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The v3 image text type 75 snippet: an image beside a title and a subtitle, on an optional
 * background colour, with an optional click action.
 */
data class V3ImageTextSnippetDataType75(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("image")
    val imageData: ImageData2? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), SnippetItem, Identifiable, BackgroundColorProvider
