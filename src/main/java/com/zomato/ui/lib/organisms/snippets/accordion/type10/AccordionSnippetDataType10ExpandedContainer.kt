/*
 * Wraps the list of rows shown when a type 10 accordion is open, read from the JSON key items.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccordionSnippetDataType10ExpandedContainer(
    @SerializedName("items")
    @Expose
    val itemsList: List<AccordionSnippetDataType10ExpandedContainerItemData>? = null
): Serializable
