package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * Runs a filters request on the page that holds it.
 */
interface FilterHandler {
    fun performAction(params: FilterRequestParamsData): FilterResult?
}
