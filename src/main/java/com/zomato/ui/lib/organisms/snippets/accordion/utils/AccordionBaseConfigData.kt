/*
 * Holds the Gson-mapped accordion settings shared by subclasses: a collapsible flag, an expanded
 * state that stays mutable so it can change after parsing, and an optional icon.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

open class AccordionBaseConfigData : Serializable {
    @SerializedName("is_collapsible")
    @Expose
    private val isCollapsible: Boolean? = false

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null
}
