/*
 * Refreshes one adapter row when run; a null position makes run throw NullPointerException.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

class NotifyItemChangedRunnable(
    private val fragment: EditCatalogueFragment,
    private val position: Int?
) : Runnable {
    override fun run() {
        fragment.mAdapter.notifyItemChanged(position!!)
    }
}
