/*
 * Refreshes the tag error message of one changed item, redraws that item's row and marks the
 * fragment as loading; a null pair does nothing at all.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData

class CatalogueItemUpdateHandler(val fragment: EditCatalogueFragment) : (Pair<ItemGstTagData?, Any?>?) -> Unit {
    override fun invoke(pair: Pair<ItemGstTagData?, Any?>?) {
        if (pair != null) {
            pair.first?.apply {
                errorMsg = fragment.viewModel?.helper?.formatVariantLabel(
                    tags,
                    fragment.menuViewModel?.secondaryInfo?.addOns,
                    fragment.menuViewModel?.secondaryInfo?.itemStatus?.isGstRegistered
                        ?: false
                )
            }
            // The second value must be a Number holding the adapter position; any other type, or
            // null, makes this cast throw.
            fragment.mAdapter.notifyItemChanged((pair.second as Number).toInt())

            fragment.updateLoadingState(true)
        }
    }
}
