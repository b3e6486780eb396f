/*
 * Describes a text-and-button snippet parsed from JSON by Gson: title, subtitle, the
 * button_subtitle text kept as priceData, a button, an icon, extra counts, a background colour and
 * a border colour. Title and subtitle fulfil TitleSubtitleData, and bgColor fulfils
 * BackgroundColorProvider. The remaining fields are private and have no getters here, so in the
 * shown code they surface only through toString.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * bgColor has no serialization annotations, unlike snippetBgColor, which is read from bg_color.
 * The two therefore hold separate values. Only bgColor is exposed through BackgroundColorProvider,
 * and it is a var so it can be set after parsing.
 */
data class TextButtonSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("button_subtitle")
    @Expose
    private val priceData: TextData2? = null,
    @SerializedName("button")
    @Expose
    private val buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    private val iconData: IconData? = null,
    @SerializedName("extra_data")
    @Expose
    private val extraData: ExtraData? = null,
    @SerializedName("bg_color")
    @Expose
    private var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null

) : BaseSnippetData(), SnippetItem,
    TitleSubtitleData, BackgroundColorProvider {

    /**
     * Lists every constructor field, the private ones included, in declaration order.
     */
    override fun toString(): String {
        return "TextButtonSnippetDataType2(" +
                "titleData=$titleData, subtitleData=$subtitleData, priceData=$priceData, " +
                "buttonData=$buttonData, iconData=$iconData, extraData=$extraData, " +
                "snippetBgColor=$snippetBgColor, borderColor=$borderColor, bgColor=$bgColor" +
                ")"
    }
}
