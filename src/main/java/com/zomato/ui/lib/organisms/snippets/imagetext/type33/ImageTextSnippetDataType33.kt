package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

data class ImageTextSnippetDataType33(

    /**
     * titleData is of type TextData2.
     */
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    /**
     * imageData is of type ImageData2.
     */
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,

    /**
     * left image of the snippet
     */
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData2? = null,
    /**
     * clickAction is of type ActionItemData.
     */
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    /**
     * bgColor is of type ColorData.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    /**
     * subtitleData is of type TextData2.
     */
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    /**
     * subtitle2Data is of type TextData2.
     */
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,

    /**
     * tag is of type TagSnippetData.
     */
    @Expose
    @SerializedName("tag")
    val tag: TagSnippetData? = null,

    /**
     * id of the snippet
     */
    @Expose
    @SerializedName("id")
    val id: String? = null,

    /**
     * Whether to show cross or not
     */
    @Expose
    @SerializedName("should_show_cross")
    val shouldShowCross: Int? = null,

    /**
     * right icon of the snippet
     */
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    /**
     * right button of the snippet
     */
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,

    val isClosedByUser: Boolean = false,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    val elevation: Float? = null,

    val cornerRadius: Float? = null,

    val cardUIData: CardUIData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    // top_right_icon
    @Expose
    @SerializedName("top_right_icon")
    val topRightIcon: IconData? = null,

    @Expose
    @SerializedName("shimmer_info")
    val shimmerInfo: ShimmerInfoData? = null,

    @Expose
    @SerializedName("max_user_dismiss_count")
    val maxUserDismissCount: Int? = null,

    @Expose
    @SerializedName("max_impression_count")
    val maxImpressionCount: Int? = null,
    val tooltipPositionX: Int? = null,
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider,
    TitleSubtitleData, BackgroundColorProvider, AnimatableItem, SpanConfigAware {

    /** The cross (dismiss) icon drawn at the right: the right_icon field. */
    val crossIcon: IconData? get() = rightIcon

    // Shimmer settings read from shimmer_info. Both fields are nullable, so a payload that leaves
    // out color or count gives null here. It implements Serializable so that it can be serialized
    // together with the snippet data that holds it.
    data class ShimmerInfoData(
        @SerializedName("color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("count")
        @Expose
        val count: Int? = null
    ) : Serializable

    /** [tag] under the name the view reads it by. */
    val tagData: TagSnippetData?
        get() = tag

    /** [shimmerInfo] under the name the view reads it by. */
    val shimmerInfoData: ShimmerInfoData?
        get() = shimmerInfo
}
