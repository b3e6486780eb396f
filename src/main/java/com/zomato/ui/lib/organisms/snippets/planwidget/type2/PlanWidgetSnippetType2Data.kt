/*
 * Top-level data for a plan widget snippet: a title, a subtitle, a list of tabs, the id of the tab
 * shown first and the styling described by the colour configuration.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class PlanWidgetSnippetType2Data(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<PlanWidgetSnippetType2TabData>? = null,
    @SerializedName("default_tab")
    @Expose
    val defaultTabId: String? = null,
    @SerializedName("color_configuration")
    @Expose
    val colorConfigurationData: PlanWidgetSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), SnippetItem {
    /**
     * These two fields are declared in the class body, so the data class's equals, hashCode, copy
     * and toString ignore them, and they have no JSON annotations.
     */
    var selectedTabId: String? = null
    var selectedTab: String? = null
}
