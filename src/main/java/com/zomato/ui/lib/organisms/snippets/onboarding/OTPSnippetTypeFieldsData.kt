/*
 * Holds the data for an OTP entry snippet. Gson fills the id, OTP field settings, bottom button,
 * focus flag, click action, background colour, title and subtitle from their JSON keys. The layout
 * config, spacing and secondary click actions have no serialization annotations. The class meets
 * several list and snippet interfaces by overriding their properties, and it meets the spacing
 * contract by handing back its own spacing value.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data

/**
 * Every field defaults to null, so any key can be missing from the JSON. Each overridden property
 * is how one of the implemented interfaces reads its value, such as the id, background colour,
 * title or subtitle.
 */
data class OTPSnippetTypeFieldsData(
    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("otp_snippet_data")
    val otpSnippetData: OtpFieldSnippetType1Data.OtpSnippetData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("should_consume_focus")
    val shouldConsumeFocus: Boolean? = null,

    val layoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null,

    val spacingConfiguration: Spacing? = null,

    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), AnimatableItem, SpacingWrapper, Identifiable, SnippetItem, BackgroundColorProvider, TitleSubtitleData {
    /**
     * Returns spacingConfiguration as it is, so the result is null unless a spacing was passed in.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
