/*
 * One selectable choice: an id, display text and a selection flag read from JSON.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelected is var, so the selection can be flipped on an existing instance.
 */
data class Option(
        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("text")
        val text: String? = null,

        @Expose
        @SerializedName("is_selected")
        var isSelected: Boolean? = null
): Serializable
