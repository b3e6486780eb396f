package com.zomato.android.zcommons.filters.bottomsheet

import java.io.Serializable

/**
 * The sort option the page that opened the filters sheet has applied: its filter id and key.
 */
data class AppliedSortingData(
    val id: String? = null,
    val key: String? = null
) : Serializable
