/*
 * Holds the Gson-parsed content of the type 5 multiline snippet: a title, a list of type 2 text
 * items, an optional bottom button container, card background and border colours, two top images
 * and a top gradient. The last six constructor properties carry no Gson annotations. They keep
 * their Kotlin defaults unless other code supplies them.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextItemData

/**
 * The JSON key bg_color fills cardBgColor, not bgColor. The overridden bgColor that serves
 * BackgroundColorProvider is a separate, unannotated value, so setting one does not change the
 * other. layoutConfigData defaults to a new LayoutConfigData, so paddingConfig is never null,
 * while marginLayoutConfigData stays null unless it is given. Only the constructor properties take
 * part in equals, hashCode and copy.
 */
data class MultilineTextSnippetDataType5(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<MultilineTextItemData>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: MultilineBottomButtonsContainer? = null,
    @Expose
    @SerializedName("bg_color")
    var cardBgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val cardBorderColor: ColorData? = null,
    @Expose
    @SerializedName("header_top_image")
    val imageTopData: ImageData? = null,
    @Expose
    @SerializedName("container_top_image")
    val imageDataTopContainer: ImageData? = null,
    @Expose
    @SerializedName("gradient_top")
    val gradientTop: GradientColorData? = null,
    val spacingConfiguration: Spacing? = null,
    var cardUIData: CardUIData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    val betweenItemSpacing: Int? = null,
    val marginLayoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), SpacingWrapper, TitleProvider, SnippetItem, Highlightable, BackgroundColorProvider {
    /**
     * SpacingWrapper reads spacingConfiguration directly, so it returns null when no Spacing was
     * passed in.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    /** The items container's padding: [layoutConfigData] (the snippet's margins are [marginLayoutConfigData]). */
    val paddingConfig: LayoutConfigData
        get() = layoutConfigData
}
