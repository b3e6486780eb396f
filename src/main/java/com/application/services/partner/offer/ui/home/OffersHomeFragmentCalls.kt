package com.application.services.partner.offer.ui.home

/** Moves the offers pager to the tab at [position] (0: create offers, 1: track offers). */
fun OffersHomeFragment.switchTab(position: Int) {
    binding?.viewPager?.setCurrentItem(position, true)
}
