package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import java.io.Serializable

data class ImageTagBottomContainerItem(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("prefix_icon") @Expose val iconData: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    var shouldClipStart: Boolean = false,
    var shouldClipEnd: Boolean = true,
    @SerializedName("should_fold_at_start") @Expose var shouldFoldAtStart: Boolean? = false,
    var tagSize: Int = 0,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    var isTracked: Boolean = false,
) : ImageDataProvider, TitleSubtitleData, Serializable, BackgroundItem {
    /**
     * How the container draws this tag; set by the snippet that hosts it (2: the ticket's folded
     * top-left tag). Null draws the default tag.
     */
    var tagType: Int? = null

    /** Whether the start corners of this tag are drawn rounded; set by the hosting container. */
    var roundStartCorners: Boolean? = null

    /** Whether the end corners of this tag are drawn rounded; set by the hosting container. */
    var roundEndCorners: Boolean = false

    /** Set by hosts (v2 type 1 bottom containers) that lay this tag out left-aligned. */
    var forceLeftAlign: Boolean = false

    /** Whether the tag sits in the card's top container rather than its bottom one; set by the hosting card. */
    private var inTopContainer: Boolean = false

    fun setInTopContainer(value: Boolean) {
        inTopContainer = value
    }

    fun isInTopContainer(): Boolean = inTopContainer
}
