package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * bgColor, borderColorData and horizontalPadding are vars, so they can be reassigned after
 * parsing; the other fields stay fixed. anchorAlignment is passed through as a raw string with no
 * fixed set of values, and tracking fields come from BaseTrackingData.
 */
data class V3ImageTextSnippetType34BottomToolTipData(
        @SerializedName("title") @Expose val titleData: TextData2? = null,
        @SerializedName("image") @Expose val leftImage: ImageData2? = null,
        @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose var borderColorData: ColorData? = null,
        @SerializedName("horizontal_padding") @Expose var horizontalPadding: Int? = null,
        @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
        @SerializedName("anchor_alignment") @Expose val anchorAlignment: String? = null,
) : BaseTrackingData(), Serializable {
    /** The side the tooltip's tail (arrow) sits on, as the tooltip view takes it: [anchorAlignment]. */
    val showTail: String? get() = anchorAlignment

    /** The tail's size, padded on both sides of the container: [horizontalPadding]. */
    val arrowHeight: Int? get() = horizontalPadding
}
