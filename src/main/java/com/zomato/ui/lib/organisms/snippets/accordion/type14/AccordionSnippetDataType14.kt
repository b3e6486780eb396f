/*
 * Gson-mapped model for a type-14 accordion snippet. It holds the header texts, tag, button, icon
 * configs, separators, colours and the content shown when the snippet is expanded. The open or
 * closed state is kept in the mutable isExpanded flag. The SnippetItem, BackgroundColorProvider,
 * SpacingWrapper and Identifiable interfaces expose this object to list code. spacingConfiguration
 * and layoutConfigData are the only properties without @Expose or @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.MarkerInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class AccordionSnippetDataType14(

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("left_image")
    val topLeftImage: ImageData? = null,

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("subtitle2_tag")
    val subtitle2Tag: TagSnippetData? = null,

    @Expose
    @SerializedName("left_button")
    val subtitle2Button: ButtonData? = null,

    @Expose
    @SerializedName("title_icon_config")
    val titleIconConfig: IconConfig? = null,

    @Expose
    @SerializedName("title_end_icon_config")
    val titleEndIconConfig: IconConfig? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("vertical_subtitles_separator")
    val verticalSubtitleSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("expanded_state")
    val expandedStateContainer: ExpandedStateContainer? = null,

    var spacingConfiguration: Spacing? = null,

    var layoutConfigData: LayoutConfigData? = LayoutConfigData(),

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, SpacingWrapper, Identifiable, MarkerInterface {

    // Returns true for every instance, whatever its data.
    override fun disableClickTracking() = true
    // Fulfils SpacingWrapper by handing back spacingConfiguration unchanged, which may be null.
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
