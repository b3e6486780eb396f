package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the screen to scroll its list to the item with this id.
 */
data class ScrollToItemActionData(
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
