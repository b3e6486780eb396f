/*
 * Describes one expandable group in the dropdown: a parent checkbox, its child checkboxes and an
 * optional bottom separator, plus colors, corner radius, an expanded flag and an id read from JSON
 * by Gson. The selectedOptions property works out the children's check state again on every read
 * instead of storing it. selectedCheckboxesMap, border, layout, spacing and corner-radius data
 * carry no serialization annotations and are set in code. Spacing and corner-radius listener calls
 * write straight into the mutable fields.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import java.io.Serializable

/**
 * isExpanded stays null rather than false when is_expanded is missing, so readers have to decide
 * what null means. In selectedOptions, children without an id are dropped and a missing checkbox
 * counts as unchecked. For example, children "a" (checked), no id, and "b" (checkbox null) give
 * {a=true, b=false}. With duplicate ids, toMap keeps the last one.
 */
data class ZMultiSelectDropdownContainerData(
    @SerializedName("parent_checkbox")
    @Expose
    val parentCheckbox: ZCheckboxSnippetData? = null,
    @SerializedName("child_checkboxes")
    @Expose
    val childCheckboxes: List<ZCheckboxSnippetData>? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: ZSeparatorWithTextData? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    override var border: Border? = null,
    var selectedCheckboxesMap: Map<String, List<String>>? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null
) : BaseSnippetData(), Serializable, Identifiable, SnippetItem, SpacingConfigListener, BackgroundColorProvider, CornerRadiusListener {

    /** Each child checkbox by id, with whether it is checked now; null without child checkboxes. */
    val selectedOptions: Map<String, Boolean>?
        get() = childCheckboxes?.mapNotNull { child -> child.id?.let { it to (child.checkbox?.isChecked == true) } }?.toMap()

    /**
     * Overwrites spacing with the argument, so a null replaces the default SpacingConfigData().
     */
    override fun setSpacingConfig(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    /**
     * Keeps the latest corner radius data exactly as passed. The JSON cornerRadius value stays as
     * parsed.
     */
    override fun onCornerRadiusChanged(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

}
