/*
 * Groups an autosuggest version, the query text and optional footer data.
 */
package com.zomato.android.zcommons.search.data

import java.io.Serializable

data class ASAditionalInfo(
    val version: AutoSuggestVersion? = null,
    val query: String? = null,
    val footerData: AutoSuggestFooterData? = null) : Serializable
