package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem

/**
 * Holds the items a filters page currently shows.
 */
interface FilterPerformer {
    /**
     * A copy of the page's current items, kept to go back to them.
     */
    fun getCloneCurrentData(): ArrayList<FilterBaseItem?>?
}
