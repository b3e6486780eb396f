/*
 * Holds an action payload parsed by Gson that carries a list of snippet response items, and a
 * missing "items" key leaves the list null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ShowDelightItemsActionData(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null
) : Serializable
