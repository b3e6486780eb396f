/*
 * Holds the content of one image-text video snippet as parsed from JSON, with each exposed field
 * keyed by the name in its SerializedName annotation. The video is held in media, and the view
 * holder checks its content for NetworkVideoData. imageData is the still image shown before
 * playback and loaded again when playback ends. secondaryClickActions and itemSpacing carry no
 * Expose annotation, so a Gson instance that excludes unexposed fields leaves them at their
 * defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.media.Media

/**
 * media is the only property without a default, so Kotlin callers must pass it, even if only as
 * null. Because this is a data class, equality and copy cover every constructor property,
 * including the mutable itemSpacing.
 */
data class V3ImageTextSnippetData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("media_content")
    val media: Media?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("top_left_tag")
    val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
    override var itemSpacing: ItemSpacing? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    R2Holder,
    ImageDataProvider,
    AnimatableItem,
    RvDataMarker,
    VideoAutoPlayable {
    // subtitle2 is the text the R2Holder contract exposes.
    override fun getR2Data(): TextData2? = subtitle2Data

}
