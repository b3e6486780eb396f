/*
 * Reacts to an item change reported as a flag-and-item pair. When the fragment's actionType is 2,
 * it refreshes the horizontal item strip in a coroutine bound to the view lifecycle, which is
 * cancelled once the view is destroyed. Otherwise it redraws a single row.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import kotlinx.coroutines.launch

class ItemChangeNotifier(
    private val fragment: EditCatalogueFragment
) : Function1<Pair<Boolean, MenuItemRVData>, Unit> {
    override fun invoke(
        pair: Pair<Boolean, MenuItemRVData>
    ) {
        if (fragment.actionType == 2) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ItemImageUpdateSuspend(
                    fragment,
                    pair
                ).invokeSuspend()
            }
        } else {
            // A position of -1 or below redraws the whole list; a null view model or helper
            // redraws nothing.
            fragment.viewModel?.catalogueHelper?.countVariantsOf(pair.second)
                ?.let { position ->
                    if (position > -1) fragment.mAdapter.notifyItemChanged(position)
                    else fragment.mAdapter.notifyDataSetChanged()
                }
        }
    }
}
