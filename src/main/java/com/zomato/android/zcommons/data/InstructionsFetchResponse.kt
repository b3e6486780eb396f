/*
 * Response model that Gson builds from JSON or code builds through the constructor, which copies
 * each argument into a private annotated field. Container is the envelope whose "response" key
 * holds one InstructionsFetchResponse.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Main container which wraps all the other structured
 * Data Models for instructions rendering
 */


open class InstructionsFetchResponse(
    postbackParams: String? = null,
    header: HeaderData? = null,
    locationHeaderData: ZIconTextSnippetType1Data? = null,
    items: List<SnippetResponseData>? = null,
    footerData: SnippetResponseData? = null,
    bottomButton: ButtonData? = null
) : Serializable {

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = postbackParams

    /**
     * The constructor parameter is named header, but it is stored in headerData, which is read and
     * written under "header_data".
     */
    @Expose
    @SerializedName("header_data")
    private val headerData: HeaderData? = header

    @Expose
    @SerializedName("location_header_data")
    private val locationHeaderData: ZIconTextSnippetType1Data? = locationHeaderData

    /**
     * Null when the "items" key is absent, which is different from an empty list sent by the
     * server.
     */
    @Expose
    @SerializedName("items")
    private val items: List<SnippetResponseData>? = items

    @Expose
    @SerializedName("footer_data")
    private val footerData: SnippetResponseData? = footerData

    @Expose
    @SerializedName("bottom_button")
    private val bottomButton: ButtonData? = bottomButton

    /**
     * Gson fills response from the top-level "response" key. It stays null if that key is missing.
     */
    class Container : Serializable {
        @Expose
        @SerializedName("response")
        private var response: InstructionsFetchResponse? = null
    }
}
