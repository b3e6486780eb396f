/*
 * Callback interface whose one no-argument method signals that filters changed.
 */
package com.zomato.android.zcommons.filters.utils

interface FilterChangeListener {
    fun onFiltersChanged()
}
