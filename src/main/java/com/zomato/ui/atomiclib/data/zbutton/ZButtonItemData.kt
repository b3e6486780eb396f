package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * One button of a button list: its text, look and action. width and height are layout params
 * (null wraps the content); modifiedText holds the text built for price buttons.
 */
data class ZButtonItemData(
    @Expose @SerializedName("id") val id: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("size") val size: String? = null,
    @Expose @SerializedName("text") val text: TextData2? = null,
    @Expose @SerializedName("secondary_text") val secondaryText: TextData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    val borderColorValue: Int? = null,
    @Expose @SerializedName("prefix_icon") val prefixIcon: IconData? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null,
    @Expose @SerializedName("underline") val underlineData: UnderlineButtonData? = null,
    @Expose @SerializedName("font") val textSizeData: TextSizeData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("is_enabled") var isEnabled: Boolean? = null,
    val isPriceButton: Boolean = false,
    val textColor: Int? = null,
    val secondaryTextColor: Int? = null,
    val buttonSize: String? = size,
    val buttonGravity: Int = android.view.Gravity.CENTER,
    val cornerRadius: Int? = null,
    val layoutConfig: LayoutConfigData = LayoutConfigData(),
    val zButtonSnippetItemId: String? = null,
) : Serializable {
    @Transient
    var modifiedText: CharSequence? = null

    /** Tracking payloads sent when the button is tapped. */
    @Transient
    var trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null

    /** The kind of button, where its click needs one (the O2 menu opener). */
    @Transient
    var buttonType: ZButtonType? = null

    /** The click action, under the name the button's click listener reads. */
    val actionItemData: ActionItemData?
        get() = clickAction

    /** The button's id, reported as the interaction id of its click action. */
    val interactionId: String?
        get() = id

    /** The theme's accent colour (a colour int) the button is drawn with, when set. */
    @Transient
    var accentColorData: Int? = null

    /**
     * A button with the theme's accent colour [accentColorData] (required, which keeps this apart
     * from the primary constructor).
     */
    constructor(
        id: String? = null,
        width: Int? = null,
        height: Int? = null,
        type: String? = null,
        size: String? = null,
        text: TextData2? = null,
        secondaryText: TextData2? = null,
        prefixIcon: IconData? = null,
        suffixIcon: IconData? = null,
        clickAction: ActionItemData? = null,
        borderColor: ColorData? = null,
        buttonGravity: Int = android.view.Gravity.CENTER,
        accentColorData: Int?,
        isEnabled: Boolean? = null,
        bgColor: ColorData? = null,
        layoutConfig: LayoutConfigData = LayoutConfigData(),
    ) : this(
        id = id,
        width = width,
        height = height,
        type = type,
        size = size,
        text = text,
        secondaryText = secondaryText,
        clickAction = clickAction,
        bgColor = bgColor,
        borderColor = borderColor,
        prefixIcon = prefixIcon,
        suffixIcon = suffixIcon,
        isEnabled = isEnabled,
        buttonGravity = buttonGravity,
        layoutConfig = layoutConfig,
    ) {
        this.accentColorData = accentColorData
    }

    /** Takes [source]'s tracking (a button's) as this button's. */
    fun extractAndSaveBaseTrackingData(source: com.zomato.ui.atomiclib.uitracking.UiTrackingData?) {
        source ?: return
        trackingDataList = source.trackingDataList
    }
}
