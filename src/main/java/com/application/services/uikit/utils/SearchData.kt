/*
 * Holds search identifiers, text, and an exclusion flag defaulting to false.
 */
package com.application.services.uikit.utils

data class SearchData(
    val searchId: String? = null,

    val searchText: String? = null,

    val searchGroupId: String? = null,

    val shouldExcludeOnSearch: Boolean? = false
)
