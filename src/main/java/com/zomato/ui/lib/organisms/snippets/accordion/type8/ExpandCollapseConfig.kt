/*
 * Carries the expand/collapse state for the accordion view. isExpanded is a var because the view
 * toggles it in place, while expandData and collapseData supply the toggle button for each state
 * and the rows for the expanded one. The two layout config fields carry no @Expose or
 * @SerializedName, unlike the other three.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

data class ExpandCollapseConfig(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("expanded_data")
    val expandData: ExpandData? = null,
    @Expose
    @SerializedName("collapsed_data")
    val collapseData: ExpandData? = null,
    val buttonLayoutConfigData : LayoutConfigData? = null,
    val containerLayoutConfigData : LayoutConfigData? = null
): Serializable
