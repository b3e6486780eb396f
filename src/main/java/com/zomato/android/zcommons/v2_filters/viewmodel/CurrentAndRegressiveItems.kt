package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem

/**
 * A filters page's state kept to go back to: the items shown, the page's back stack count, and
 * (on back press) the items the page held before.
 */
data class CurrentAndRegressiveItems(
    val currentItems: ArrayList<FilterBaseItem?>? = null,
    val stackCount: Int? = null,
    val regressiveItems: ArrayList<FilterBaseItem?>? = null
)
