/*
 * Refreshes one row of the fragment's adapter with the pair's payload; a negative position instead
 * posts FirstClickListener with 0 onto the catalogue list.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

class AdapterItemChangeListener(
    private val fragment: EditCatalogueFragment
) : (Pair<Int, Any?>) -> Unit {
    override fun invoke(position: Pair<Int, Any?>) {
        val notifyPosition = position.first.takeIf { it >= 0 }
        notifyPosition?.let { adapterPosition ->
            fragment.mAdapter.notifyItemChanged(adapterPosition, position.second)
        } ?: fragment.binding?.catalogueList?.post(FirstClickListener(fragment, 0))
    }
}
