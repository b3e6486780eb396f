/*
 * Gson model for what selecting a filter does: an optional should_toggle_filter flag and an
 * optional click action, both nullable with null defaults.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class FilterSelectionActionData(
    @SerializedName("should_toggle_filter")
    @Expose
    val shouldToggleFilter: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
