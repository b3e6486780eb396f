/*
 * Holds the JSON-mapped data for one accordion row: icon, title, background color, corner radii,
 * an expanded-content block and a nullable expanded flag that the view reads each time it
 * refreshes which parts are shown.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * Only isExpanded equal to true opens the row in AccordionSnippetView; null and false both render
 * it collapsed.
 */
data class AccordionSnippetDataType13(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("expanded_content")
    val expandedContent: AccordionSnippetDataType13ExpandData? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null
) : BackgroundColorProvider, SnippetItem, TitleProvider, Measurable, SpacingWrapper {
    /**
     * Has no backing field and always yields null, so the spacing reported through getSpacingData
     * is always null.
     */
    val spacingConfig: Spacing?
        get() = null
    override fun getSpacingData(): Spacing? = spacingConfig
}
