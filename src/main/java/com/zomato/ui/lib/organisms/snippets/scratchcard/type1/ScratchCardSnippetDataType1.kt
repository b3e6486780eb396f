/*
 * Holds the content of a scratch-card snippet: title, subtitle, button, nested type-40 image-text
 * payload, background colour and click actions, each read from its SerializedName key. It also
 * holds spacing and card-style settings that carry no JSON annotations. It plugs into the shared
 * snippet interfaces so list and spacing helpers can treat it like other snippets.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * button and data are private, so other code reaches them only through getButton and
 * getImageTextData.
 */
data class ScratchCardSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("button")
    @Expose
    private val button: ButtonData? = null,

    @SerializedName("data")
    @Expose
    private val data: V2ImageTextSnippetDataType40? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    val spacingConfiguration: Spacing? = null,

    val cardUIData: CardUIData? = null

) : InteractiveBaseSnippetData(), TitleSubtitleData, SpacingWrapper, SnippetItem, Highlightable {

    /**
     * Returns null when no spacing was configured.
     */
    override fun getSpacingData() = spacingConfiguration

    /**
     * ScratchCardSnippetView hands this nested payload to its embedded type-40 view.
     */
    fun getImageTextData() = data

    /**
     * The view binds this with ZButton and forwards its clickAction when the button is tapped.
     */
    fun getButton() = button

}
