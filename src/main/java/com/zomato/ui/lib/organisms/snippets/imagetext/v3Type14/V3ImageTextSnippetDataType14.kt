/*
 * Gson-mapped server model for the type 14 image-text snippet, with a title, a subtitle, a main
 * image, a top image, a background color and two layout flags.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class V3ImageTextSnippetDataType14(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2?=null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("image")
    val imageData : ImageData2? =null,
    @Expose
    @SerializedName("top_image")
    val topImageData : ImageData2? =null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?=null,
    @Expose
    @SerializedName("should_center_content")
    val shouldCenterContent : Boolean? = null,
    @Expose
    @SerializedName("should_top_align_image")
    var shouldTopAlignImage : Boolean? = false

)  : BaseSnippetData(), BackgroundColorProvider, SnippetItem, TitleProvider, SubtitleProvider, AnimatableItem
