/*
 * Redraws catalogue list rows once a refresh succeeds: a false argument does nothing, otherwise
 * the first FoodTypeData row and every TagsRVData row are re-bound, then updateLoadingState(true)
 * is called on the fragment.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.TagsRVData

class CatalogueRefreshCallback(val fragment: EditCatalogueFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) return

        // Only the first FoodTypeData row is redrawn, while the loop below redraws every tags row.
        fragment.mAdapter.currentList.indexOf(fragment.mAdapter.currentList.find { it is FoodTypeData }).let(fragment.mAdapter::notifyItemChanged)

        for ((index, item) in fragment.mAdapter.currentList.withIndex()) {
            if (item is TagsRVData) {
                fragment.mAdapter.notifyItemChanged(index)
            }
        }
        fragment.updateLoadingState(true)
    }
}
