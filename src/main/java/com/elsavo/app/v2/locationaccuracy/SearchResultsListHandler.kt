/*
 * Replaces the adapter's items with the search-location view types from the given list and then
 * redraws the whole list.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.adapter.ViewTypeAdapter
import kotlin.jvm.internal.Lambda

class SearchResultsListHandler(
    val activity: HpSearchLocationActivity
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val results = obj as List<*>
        val adapter = activity.adapter
        // Elements of any other type are dropped instead of causing a failure.
        adapter.items = results.filterIsInstance<HpSearchLocationVM.SearchLocationViewType>().toMutableList()
        adapter.notifyDataSetChanged()
    }
}
