/*
 * Plain holder for tab, sub-tab and screen name values, all optional.
 */
package com.zomato.android.zcommons.filters.data

data class SearchTrackingHelperData (
    val tabID: String? = null,
    val subTabID: String? = null,
    val screenName: String? = null
)
