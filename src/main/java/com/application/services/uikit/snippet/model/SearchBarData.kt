package com.application.services.uikit.snippet.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A search bar row of a list: its [title], the current [query] and the [hint] shown while empty. */
data class SearchBarData(
    val title: String? = null,
    val query: String? = null,
    val hint: String? = null,
) : ListItem
