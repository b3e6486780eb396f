/*
 * Open base payload for adding snippets, holding an anchor snippet id, the ids or full data of
 * snippets to add, and rail configs. Subclasses inherit these fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class AddSnippetItemActionData(
    @Expose @SerializedName("id") private val anchorSnippetID: String? = null,
    @Expose @SerializedName("snippet_ids") private val snippetIds: List<String>? = null,
    @Expose @SerializedName("items") private val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("rail_snippet_config") private val railSnippetConfig: List<RailSnippetConfig>? = null
) : Serializable
