/*
 * Holds the parsed data for a dropdown checkbox snippet: a list of container groups and an
 * optional button, with id, colors and corner radius read from JSON by Gson under the serialized
 * names shown. The spacing, layout and corner-radius state and the final selection map have no
 * serialization annotations and are set in code. The two listener overrides are the setters that
 * spacing and corner-radius callers go through.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * finalSelectionMap maps a String key to a list of Strings and is both mutable and nullable. It
 * starts null, and nothing in this class fills it.
 */
data class ZMultiSelectDropdownCheckboxSnippetData(
    @SerializedName("items")
    @Expose
    val items: List<ZMultiSelectDropdownContainerData>? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    val layoutConfigData: LayoutConfigData? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var finalSelectionMap: MutableMap<String, List<String>>? = null
) : BaseSnippetData(), Serializable, SnippetItem, Identifiable, SpacingConfigListener, BackgroundColorProvider, CornerRadiusListener {

    /**
     * Replaces the stored spacing outright, so passing null drops the default SpacingConfigData()
     * set at construction instead of keeping it.
     */
    override fun setSpacingConfig(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    /**
     * Stores the new corner radius data as given, null included. The parsed cornerRadius field is
     * left unchanged.
     */
    override fun onCornerRadiusChanged(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

}
