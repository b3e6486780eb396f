/*
 * Holds optional spacing values for four sides, read from JSON by Gson.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * start and end map to the JSON keys left and right.
 */
data class ItemSpacing(
    @Expose @SerializedName("left") var start: Int? = null,
    @Expose @SerializedName("right") var end: Int? = null,
    @Expose @SerializedName("top") var top: Int? = null,
    @Expose @SerializedName("bottom") var bottom: Int? = null
) : Serializable
