package com.application.services.partner.menu.catalogue.ui.fragment

/**
 * Runnable that refreshes the catalogue list, either as a full adapter redraw or as a view model
 * refresh.
 */
class CatalogueRefreshRunnable(
    private val fragment: EditCatalogueFragment,
    private val notificationMode: Int,
) : Runnable {
    override fun run() {
        // Mode 0 redraws the whole list; any other mode hands the current list back to the view model.
        when (notificationMode) {
            0 -> fragment.mAdapter.notifyDataSetChanged()
            else -> fragment.viewModel?.refreshItems(currentList = fragment.mAdapter.currentList)
        }
    }
}
