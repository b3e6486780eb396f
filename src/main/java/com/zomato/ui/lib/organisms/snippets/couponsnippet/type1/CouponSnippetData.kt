package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Gson model for the type 1 coupon snippet: a top container with the row of collected coupons and
 * a bottom container with an image, a title and a separator above it.
 */
class CouponSnippetData(
    @SerializedName("top_container") @Expose private val topContainerData: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
) : BaseSnippetData(), SnippetItem {
    fun getTopContainerData() = topContainerData

    fun getBgColor() = bgColor

    fun getBorderColor() = borderColor

    /** What a tap on the coupon does. */
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null

    /**
     * Title, tag and the size settings of the collected-coupons row.
     */
    class TopContainerData(
        @SerializedName("title") @Expose private val title: TextData2? = null,
        @SerializedName("tag") @Expose private val tagData: TagSnippetData? = null,
        @SerializedName("collection_ui_data") @Expose private val imageSizeHandlingConfig: ImageSizeHandlingConfig? = null,
    ) : BaseTrackingData() {
        fun getTitle() = title

        fun getTagData() = tagData

        fun getImageSizeHandlingConfig() = imageSizeHandlingConfig
    }

    /**
     * How many coupons the row holds and how many are collected, the images of both states and
     * how the images shrink away from the current one.
     */
    class ImageSizeHandlingConfig(
        @SerializedName("total_count") @Expose private val totalCount: Int? = null,
        @SerializedName("current_count") @Expose private val currentCount: Int? = null,
        @SerializedName("collected_image") @Expose private val collectedImage: ImageData2? = null,
        @SerializedName("pending_image") @Expose private val pendingImage: ImageData2? = null,
        @SerializedName("image_config") @Expose private val imageConfig: ImageConfig? = null,
        @SerializedName("size_reduction_config") @Expose private val sizeReductionConfig: SizeReductionConfig? = null,
    ) : Serializable {
        fun getTotalCount() = totalCount

        fun getCurrentCount() = currentCount

        fun getCollectedImage() = collectedImage

        fun getPendingImage() = pendingImage

        fun getImageConfig() = imageConfig

        fun getSizeReductionConfig() = sizeReductionConfig
    }

    /**
     * Width (dp) and aspect ratio of the largest coupon image, and the alpha lost per step away
     * from it.
     */
    class ImageConfig(
        @SerializedName("width") @Expose private val width: Float? = null,
        @SerializedName("aspect_ratio") @Expose private val aspectRatio: Float? = null,
        @SerializedName("alpha_reduction") @Expose private val alphaReduction: Float? = null,
    ) : Serializable {
        fun getWidth() = width

        fun getAspectRatio() = aspectRatio

        fun getAlphaReduction() = alphaReduction
    }

    /**
     * Width (dp) taken off the images at each step away from the current one.
     */
    class SizeReductionConfig(
        @SerializedName("initial_reduction") @Expose private val initialReduction: Int? = null,
        @SerializedName("reduction_step") @Expose private val reductionStep: Int? = null,
        @SerializedName("min_reduction") @Expose private val minReduction: Int? = null,
    ) : Serializable {
        fun getInitialReduction() = initialReduction

        fun getReductionStep() = reductionStep

        fun getMinReduction() = minReduction
    }

    class BottomContainerData(
        @SerializedName("title") @Expose private val titleData: TextData2? = null,
        @SerializedName("image") @Expose private val imageData: ImageData2? = null,
        @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
        @SerializedName("separator") @Expose private val separatorConfig: SeparatorConfig? = null,
    ) : BaseTrackingData() {
        fun getTitleData() = titleData

        fun getImageData() = imageData

        fun getBgColor() = bgColor

        fun getSeparatorConfig() = separatorConfig
    }

    class SeparatorConfig(
        @SerializedName("color") @Expose private val color: ColorData? = null,
        @SerializedName("type") @Expose private val type: String? = null,
    ) : Serializable {
        fun getColor() = color

        fun getType() = type
    }
}
