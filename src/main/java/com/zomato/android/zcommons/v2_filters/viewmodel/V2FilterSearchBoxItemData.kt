package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

/**
 * One change of a filters page's search box: the text now in it.
 */
data class V2FilterSearchBoxItemData(
    val searchText: SearchText? = null
) : Serializable {

    /**
     * The typed text.
     */
    class SearchText(private val text: String?) : Serializable {
        fun getData(): String? = text
    }
}
