/*
 * Gson-mapped highlight for an action item, pairing a private type string with an optional tag;
 * both default to null when missing.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import java.io.Serializable

data class ActionItemHighlightData(@Expose @SerializedName(value = "type") private val highlightType: String? = null,
                                   @Expose @SerializedName(value = "tag") private val tag: TagSnippetData? = null) : Serializable {
    /**
     * The empty companion object lets extension members be declared on the Companion.
     */
    companion object
}
