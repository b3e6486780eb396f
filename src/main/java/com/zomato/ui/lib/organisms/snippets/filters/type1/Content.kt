/*
 * Holds the optional list of radio items shown in a type-1 filter section, read from the JSON key
 * items and marked Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
    @Expose @SerializedName("items") val items: List<FilterType1RadioItemData>? = null
) : Serializable
