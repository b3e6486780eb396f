package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * What the filters page's handler answers to a request: its data, and whether the request was
 * one that parsed a new list into the page.
 */
data class FilterResult(
    val data: Any? = null,
    private val parsingRequest: Boolean = false
) {
    fun isParsingRequest(): Boolean = parsingRequest
}
