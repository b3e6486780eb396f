/*
 * Holds a type-4 text snippet parsed by Gson from the serialized keys: title, two subtitles,
 * background, two buttons and border and corner styling. Shared snippet code reads it through the
 * implemented interfaces, and gets the spacing and corner radius only from the two overrides at
 * the end.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable

data class TextSnippetType4Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2?,
    @Expose
    @SerializedName("click_action")
    private val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("top_right_button")
    val topRightButtonData: ButtonData?,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null,
    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
    val bgSnippetColor: ColorData?,
    val spacingConfiguration: Spacing?,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), SnippetItem, Highlightable,
    TitleSubtitleData, BackgroundColorProvider, SpacingWrapper, Subtitle2DataProvider, IntegerProvider {

    /**
     * The JVM getter is renamed because its default name, getSpacingData, would clash with the
     * overriding method below.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    /**
     * Satisfies SpacingWrapper by returning spacingConfiguration unchanged.
     */
    override fun getSpacingData(): Spacing? = spacingData

    /**
     * IntegerProvider's value is the corner radius, the only way the private cornerRadius leaves
     * this class. It is null when the JSON has no corner_radius.
     */
    override fun getInteger(): Int? = cornerRadius
}
