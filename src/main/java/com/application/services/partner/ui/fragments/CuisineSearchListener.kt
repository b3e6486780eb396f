/*
 * Filters the cuisine list as the text changes in either the platform or the AppCompat search
 * view. It then submits the result to the adapter and either shows the not-found state or clears
 * the no-content view.
 */
package com.application.services.partner.ui.fragments

import android.widget.SearchView
import com.application.services.partner.ui.viewmodels.buildCuisineListItems

class CuisineSearchListener(private val fragment: SelectCuisineFragment) :
    SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the search view's default behaviour.
     */
    override fun onQueryTextSubmit(q: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val cuisines = fragment.viewModel?.cuisineScreenData?.value?.data?.cuisines
        val filteredList = fragment.viewModel?.buildCuisineListItems(newText, cuisines)

        fragment.adapter?.submitList(filteredList)

        // A null list, as when the view model is missing, is treated like an empty result and
        // shows the not-found title and subtitle.
        if (filteredList == null || filteredList.isEmpty()) {
            val title = fragment.viewModel?.cuisineScreenData?.value?.data?.searchNotFoundTitle
            val subTitle = fragment.viewModel?.cuisineScreenData?.value?.data?.searchNotFoundSubtitle
            fragment.binding?.noContentView?.updateContent(3, title, subTitle)
        } else {
            fragment.binding?.noContentView?.updateContent(null)
        }

        return true
    }
}
