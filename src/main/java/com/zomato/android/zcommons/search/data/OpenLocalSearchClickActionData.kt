/*
 * Gson model for an action that opens a local search, carrying an optional empty-state snippet and
 * optional placeholder text, each null when its key is absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class OpenLocalSearchClickActionData(
    @Expose
    @SerializedName("empty_state_snippet")
    private val emptyStateSnippet: SnippetResponseData? = null,
    @Expose
    @SerializedName("placeholder_text")
    private val placeHolderText: String? = null
): Serializable
