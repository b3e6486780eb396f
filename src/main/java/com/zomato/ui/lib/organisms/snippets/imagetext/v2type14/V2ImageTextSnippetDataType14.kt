/*
 * Holds the data for one type-14 image-text snippet, read by Gson from the JSON keys named in each
 * SerializedName annotation. Its interfaces let shared snippet code read title, subtitle, image,
 * tag, click actions and background colour without knowing this type. Three fields have no
 * annotations: layoutConfig, subtitleTailButton and customTrackingData. They are therefore not
 * bound to a named key here, and layoutConfig is a var so it can be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

/**
 * Several JSON keys differ from the property names: "subtitle1" fills subtitleData, "tag2" fills
 * iconTagData, and "subtitles_list" fills verticalSubtitle. Every field is nullable with a null
 * default, so a missing key leaves that field null rather than failing. A caller must check each
 * field before use.
 */
data class V2ImageTextSnippetDataType14(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("image2")
    @Expose
    val image2Data: ImageData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagSnippetData? = null,
    @SerializedName("tag2")
    @Expose
    val iconTagData: IconTagData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("subtitles_list")
    @Expose
    val verticalSubtitle: List<ZIconWithTextData>? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("should_disable_separator")
    @Expose
    val shouldDisableSeparator: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    val subtitleTailButton: ButtonData? = null,
    val customTrackingData: CustomTrackingData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, TitleSubtitleData, Serializable, TagDataProvider, SnippetItem, AnimatableItem, BackgroundColorProvider {
    // Carries four optional tracking values, each defaulting to null. It implements Serializable
    // so that the enclosing Serializable snippet can still be serialized with this field set.
    data class CustomTrackingData(
        val orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable
}
