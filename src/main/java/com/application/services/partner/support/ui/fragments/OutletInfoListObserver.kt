package com.application.services.partner.support.ui.fragments

/**
 * Passes every emitted list straight to the adapter, which diffs it against the current one.
 */
class OutletInfoListObserver(val fragment: OutletInfoFragment) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        fragment.listAdapter.submitList(list)
    }
}
