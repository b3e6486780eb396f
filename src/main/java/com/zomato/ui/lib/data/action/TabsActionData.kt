/*
 * Wraps the per-tab action entries from the "tabs" array; a missing array stays null rather than
 * empty.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsActionData(
    @Expose @SerializedName("tabs") val tabs: List<TabSpecificActionData>? = null
) : Serializable
