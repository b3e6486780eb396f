package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An update to the listing page: the toolbar toggle with toggleId takes the selected state, then
 * the action items are dispatched.
 */
data class ListingUpdateData(
    @Expose @SerializedName("toggle_id") val toggleId: String? = null,
    @Expose @SerializedName("selected") val selected: Boolean? = null,
    @Expose @SerializedName("action_items") val actionItems: List<ActionItemData>? = null
) : Serializable
