/*
 * Holds the parsed content and the live playback state of a crystal video snippet item in a list.
 * The JSON-named fields carry the title, image, nested ContainerVideoData, button and colours. The
 * unannotated vars after them are written at runtime to remember viewing, progress and pause
 * state. The class plugs into the list helpers through its many marker interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselFlagState
import java.io.Serializable

data class CrystalVideoSnippetDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("video_data") val videoData: ContainerVideoData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bottom_left_text") val bottomLeftText: TextData? = null,
    @Expose @SerializedName("snippet_bg_color") var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val id: String? = null,
    val noOfItemsPerScreen: Float? = null,
    private val height: Int = 0,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var isCurrentlyBeingViewed: Boolean = false,
    var isVideoProgressBarAnimating: Boolean = false,
    var currentVideoPosition: Long = 0L,
    var hasPlaybackEnded: Boolean = false,
    var totalVideoDuration: Long = 0L,
    var isPaused: Boolean = false,
    val layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), Identifiable, ScrollDataMarker, TitleSubtitleData, ImageDataProvider, AnimatableItem, BackgroundColorProvider, SpanConfigAware, HeightProvider, RvDataMarker, SnippetItem, CarouselFlagState, Serializable {
    override fun getHeight(): Int = height

    // The enabled flag is not stored; it mirrors isCurrentlyBeingViewed, so only an item marked as
    // being viewed reports true.
    override val isEnabled: Boolean
        get() = isCurrentlyBeingViewed
}
