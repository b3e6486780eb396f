/*
 * Holds the top section of a type 4 input text snippet: a title and a rail item read from JSON,
 * plus a list of snippet items.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class InputText4TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("rail_item") private val railItem: SnippetResponseData? = null,
    val items: List<SnippetItem>? = null
) : Serializable
