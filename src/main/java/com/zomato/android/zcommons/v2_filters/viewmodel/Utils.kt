package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * Keeps the momento entries of the filters pages, newest last, per page id.
 */
object Utils {

    private val momentoEntries = HashMap<String?, ArrayList<ParcelableParcel>>()

    fun setMomentoEntry(item: ParcelableParcel, pageId: String?) {
        momentoEntries.getOrPut(pageId) { ArrayList() }.add(item)
    }
}
