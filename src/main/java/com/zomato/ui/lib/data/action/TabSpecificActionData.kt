/*
 * Pairs a list of tab ids with one click action, with both values parsed by Gson.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A plain class rather than a data class, so two instances with equal fields are not equal, and it
 * has no copy or field-listing toString.
 */
class TabSpecificActionData(
    @Expose @SerializedName("tab_ids") val tabIds: List<String>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
