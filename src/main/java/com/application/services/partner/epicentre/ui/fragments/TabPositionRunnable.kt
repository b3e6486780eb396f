/*
 * Moves the pager to the given position when run. It does nothing if the fragment's binding is
 * null by then.
 */
package com.application.services.partner.epicentre.ui.fragments

internal class TabPositionRunnable(
    private val fragment: LeadListDetailsTabFragment,
    private val position: Int,
) : Runnable {
    override fun run() {
        fragment.binding?.layoutViewPager?.setCurrentItem(position)
    }
}
