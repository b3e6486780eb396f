/*
 * Describes the page a go-to action opens, identified by journey_id and page_id and built from
 * header, item, banner and footer snippets over an optional background colour.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every section is optional: header, banner and footer are single snippets and items is a list.
 * Any missing key leaves its field null, so readers must handle an absent header or footer.
 */
data class GoToActionData (
    @SerializedName("journey_id")
    @Expose
    val journeyId: String? = null,
    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,
    @SerializedName("header")
    @Expose
    val headerData: ChatSnippetResponseData? = null,
    @SerializedName("items")
    @Expose
    val items: List<ChatSnippetResponseData>? = null,
    @SerializedName("banner")
    @Expose
    val banner: ChatSnippetResponseData? = null,
    @SerializedName("footer")
    @Expose
    val footer: ChatSnippetResponseData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
): Serializable {
    // The JSON key names, under which callers read these fields.
    val header: ChatSnippetResponseData? get() = headerData
}
