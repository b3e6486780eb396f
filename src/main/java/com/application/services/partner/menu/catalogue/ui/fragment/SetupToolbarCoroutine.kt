/*
 * Rebuilds the variant category list off the main thread from the adapter's current list and the
 * current variants, then posts the result to the variants LiveData.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChooseCategoryFragment.loadToolbarCategories() {
    val list = viewModel?.let {
        val currentList = adapter?.getCurrentList()
        val variants = homeViewModel?.variantsLiveData?.value
        return@let withContext(Dispatchers.Default) {
            loadCategories(it, currentList, variants)
        }
    }
    // With no viewModel, null is posted.
    homeViewModel?.variantsLiveData?.postValue(list?.toMutableList())
}
