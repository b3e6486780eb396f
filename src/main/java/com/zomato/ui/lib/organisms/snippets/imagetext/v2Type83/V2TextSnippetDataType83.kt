/*
 * Holds the data for a text snippet that Gson fills from the JSON keys title, subtitle, bg_color,
 * click_action, secondary_click_actions and the otp fields. It also carries two layout fields that
 * are not read from JSON. It implements several snippet interfaces, so list code can read its
 * title, subtitle, background color, span configuration and spacing through those shared
 * contracts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2TextSnippetDataType83(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("otp_corner_radius") @Expose var otpCornerRadius: Float? = null,
    @SerializedName("otp") @Expose val otp: List<TextData2>? = null,
    @SerializedName("otp_bg_color") @Expose val otpBgColor: ColorData? = null,

    val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    SpacingWrapper
{
    // Returns spacingConfiguration as it is, so null means no spacing was given.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
