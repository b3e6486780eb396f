package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Children reuse InfoRow; a missing "children" key leaves the list null rather than empty.
 */
data class SnippetModel2(
    @Expose @SerializedName("children")
    val children: List<InfoRow>? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: String?=null,
    @Expose @SerializedName("title")
    val title: String?=null
) {
    /** The info rows (children) as the registration screen lists them. */
    val rows: List<InfoRow>? get() = children
}
