package com.application.services.partner.menu.catalogue.ui.fragment

/**
 * A null list clears the adapter; nothing is submitted while adapter is null.
 */
class TimingsListSubmitter(private val fragment: EditTimingsFragment) :
    Function1<List<TimingEntity?>?, Unit> {
    override fun invoke(list: List<TimingEntity?>?) {
        fragment.adapter?.submitList(list)
    }
}
