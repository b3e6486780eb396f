/*
 * Passes each received timings list, null included, to the fragment's adapter; nothing happens
 * while the adapter is null.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem as TimingEntity

class TimingsListSubmitter(private val fragment: EditTimingsFragment) :
    Function1<List<TimingEntity?>?, Unit> {
    override fun invoke(list: List<TimingEntity?>?) {
        fragment.adapter?.submitList(list)
    }
}
