/*
 * Runnable that redraws every row of the catalogue adapter; the type value never changes what it
 * does.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

class FirstClickListener(private val fragment: EditCatalogueFragment, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            else -> {
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
