package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

/**
 * The payload of a search request on a filters page: the text typed.
 */
data class SearchSnippetData(
    val text: String? = null
) : Serializable
