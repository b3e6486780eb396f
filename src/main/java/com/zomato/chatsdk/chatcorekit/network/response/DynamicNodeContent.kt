/*
 * Carries one dynamic node: an optional header snippet and a list of item snippets, tagged with
 * journey, journey variable and page identifiers.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Snake_case keys such as journey_id map onto the camelCase fields, and any missing key leaves its
 * field null.
 */
data class DynamicNodeContent(
    @SerializedName("header")
    @Expose
    val header: ChatSnippetResponseData? = null,
    @SerializedName("items")
    @Expose
    val items: List<ChatSnippetResponseData>? = null,
    @SerializedName("journey_id")
    @Expose
    val journeyId: String? = null,
    @SerializedName("journey_variable_id")
    @Expose
    val journeyVariableId: String? = null,
    @SerializedName("page_id")
    @Expose
    val pageId: String? = null
) : Serializable
