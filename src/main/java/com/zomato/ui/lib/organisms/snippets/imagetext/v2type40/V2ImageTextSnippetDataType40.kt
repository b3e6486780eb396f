package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The scratch-card style snippet: a top container (images, title, subtitles, tag), a bottom
 * container (texts and up to three buttons) and an overlay drawn over the card until it is cleared.
 */
data class V2ImageTextSnippetDataType40(
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("overlay_container") var overlayData: OverlayData? = null,
    @Expose @SerializedName("top_container") val topData: TopData? = null,
    @Expose @SerializedName("bottom_container") val bottomData: BottomData? = null,
    @Expose @SerializedName("should_show_bottom") val shouldShowBottom: Boolean = false,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    // Set by the list curator so cards in one row share the tallest bottom container; 0 means unset.
    var minHeight: Float = 0f,
    var shouldAutoAdjust: Boolean = true
) : BaseSnippetData(), SnippetItem, Serializable {

    /**
     * The entry animation of the scratch card; while it is set and not yet run, the mast head
     * shows the card scaled in on attach. PLACEHOLDER key: "animation_data".
     */
    @Expose @SerializedName("animation_data")
    var animationData: com.zomato.ui.atomiclib.data.image.AnimationData? = null

    /**
     * Drops the overlay once it has been shown elsewhere, so the card does not draw it again.
     */
    fun clearOverlayContainer() {
        overlayData = null
    }

    /** The overlay, top and bottom containers under the names the scratch card screens read. */
    val overlayContainer: OverlayData?
        get() = overlayData

    val topContainer: TopData?
        get() = topData

    val bottomContainer: BottomData?
        get() = bottomData

    data class OverlayData(
        @Expose @SerializedName("image") val imageData: ImageData2? = null,
        @Expose @SerializedName("bottom_container") val bottom: OverlayBottomData? = null,
        @Expose @SerializedName("show_shimmer") val showShimmer: Boolean? = null
    ) : Serializable {
        val bottomContainer: OverlayBottomData?
            get() = bottom
    }

    /**
     * The strip at the bottom of the overlay; gravity "center" centres its title on the card.
     */
    data class OverlayBottomData(
        @Expose @SerializedName("gravity") val gravity: String? = null,
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    data class TopData(
        @Expose @SerializedName("start_image") val startImage: ImageData2? = null,
        @Expose @SerializedName("center_image") val centerImage: ImageData2? = null,
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
        @Expose @SerializedName("tag") val tag: TagSnippetData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("images") override val images: List<ImageData2>? = null,
        @Expose @SerializedName("image_tag") val imageTag: TagSnippetData? = null
    ) : Serializable, com.zomato.ui.lib.data.interfaces.ImageListProvider

    data class BottomData(
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
        @Expose @SerializedName("button1") val button1Data: ButtonData? = null,
        @Expose @SerializedName("button2") val button2Data: ButtonData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
    ) : Serializable {
        /** The three buttons in the order the card stacks them. */
        val primaryButton: ButtonData?
            get() = buttonData

        val secondaryButton: ButtonData?
            get() = button1Data

        val tertiaryButton: ButtonData?
            get() = button2Data
    }
}
