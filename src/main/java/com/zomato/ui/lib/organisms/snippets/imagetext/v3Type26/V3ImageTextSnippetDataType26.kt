package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * A card with an image, a title and subtitle, a tag shown as the first subtitle, an optional
 * overlay (a second subtitle over the image) and a bottom button. Corner radius is in dp.
 */
data class V3ImageTextSnippetDataType26(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData2? = null,
    @Expose @SerializedName("tag") val tag: TagSnippetData? = null,
    @Expose @SerializedName("subtitle1_layout_config") val subtitle1LayoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("overlay_container") val overlayContainer: OverlayContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, Serializable {

    /** The add icon on the card, whose click action the interaction is told of. */
    @Expose @SerializedName("add_icon") val addIconData: com.zomato.ui.atomiclib.data.IconData? = null

    /** The tap tracking of the card and its parts ([ClickTracking]). */
    val clickTrackingData: ClickTracking
        get() = ClickTracking

    /** Sends the tap event of a tapped part (the card, its bottom button) to the app's tracker. */
    object ClickTracking {
        fun onClickEvents(data: com.zomato.ui.atomiclib.uitracking.UiTrackingData?) {
            com.zomato.ui.atomiclib.init.AtomicLibUtils.providers?.onDestroy()?.trackClick(data)
        }
    }

    /**
     * Drawn over the image; when present it shows its subtitle instead of the image row.
     */
    data class OverlayContainer(
        @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null
    ) : Serializable {
        /** What a tap on the overlay does. */
        @Expose @SerializedName("click_action") val actionData: ActionItemData? = null
    }
}
