/*
 * Gson model for the action that opens search: header data, the search APIs to call, snippets
 * shown before any query, placeholder text, extra tracking params, an initial query, a theme
 * context and a flag about keeping filter info. Every field is nullable and defaults to null.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The var fields can be reassigned after parsing while the val fields cannot; as a Serializable,
 * its nested types must also be serializable for Java serialization to succeed.
 */
data class OpenSearchClickActionData(
    @Expose
    @SerializedName("header_data")
    private val headerData: AutoSuggestionStateProviderData? = null,

    @Expose
    @SerializedName("search_apis")
    private val searchApis: List<APIData>? = null,

    @Expose
    @SerializedName("blank_state_items")
    private val defaultItems: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("placeholder")
    private var placeHolder: TextData? = null,

    @Expose
    @SerializedName("additional_tracking_params")
    private var additionalTrackingParams: String? = null,

    @Expose
    @SerializedName("initial_search_query")
    private var searchKeyword: String? = null,

    @Expose
    @SerializedName("theme_context")
    private var themeContext: String? = null,

    @Expose
    @SerializedName("should_retain_filters_info")
    private var shouldRetainFiltersInfo: Boolean? = null
) : Serializable
