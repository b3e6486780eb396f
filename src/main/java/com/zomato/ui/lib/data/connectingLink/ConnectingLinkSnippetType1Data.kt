/*
 * Describes one snippet made of two titles, two subtitles, a connecting link graphic, pills, a
 * text field, a radio dropdown, a right button, a gradient and a background colour. Gson reads
 * each of these from its JSON key. Every constructor parameter defaults to null, so an absent key
 * leaves only that part unset. The class extends BaseSnippetData and implements SnippetItem and
 * BackgroundColorProvider; it fulfils BackgroundColorProvider by overriding bgColor.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item

data class ConnectingLinkSnippetType1Data(
    @Expose @SerializedName("title1") val title1Data: TextData2? = null,
    @Expose @SerializedName("title2") val title2Data: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("connecting_link") val connectingLinkData: ConnectingLinkType1Data? = null,
    @Expose @SerializedName("pills") val pillsData: List<TextSnippetType17Item>? = null,
    @Expose @SerializedName("text_field") val textFieldData: TextFieldData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("dropdown") val radioDropdownObject: ConnectingLinkType1RadioDropdownObject? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    val shouldNotUpdateInputFieldText: Boolean? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
