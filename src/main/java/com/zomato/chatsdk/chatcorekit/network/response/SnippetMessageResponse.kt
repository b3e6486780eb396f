/*
 * Wraps the list of snippets read from the JSON key snippet_list, exposed here as items.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SnippetMessageResponse(
    @SerializedName("snippet_list")
    @Expose
    val items: List<SnippetResponseData>?
) : Serializable
