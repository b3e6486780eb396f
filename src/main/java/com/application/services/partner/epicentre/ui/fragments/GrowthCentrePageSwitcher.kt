/*
 * A Runnable that moves the fragment's pager to a fixed position when run, and does nothing if the
 * binding or pager is null by then.
 */
package com.application.services.partner.epicentre.ui.fragments

class GrowthCentrePageSwitcher(
    private val fragment: GrowthCentreDetailsFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        fragment.binding?.pager?.setCurrentItem(position)
    }

}
