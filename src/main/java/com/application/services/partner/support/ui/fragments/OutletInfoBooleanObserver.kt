package com.application.services.partner.support.ui.fragments

/**
 * Observer for a boolean flag in OutletInfoFragment.
 * Triggers fetchOutletInfo when the action is invoked.
 */
internal class OutletInfoBooleanObserver (
    private val fragment: OutletInfoFragment,
) : Function1<Boolean?, Unit> {
    /**
     * The flag's value, null included, is ignored. Any emission refetches, and nothing runs if
     * viewModel is null.
     */
    override fun invoke(it: Boolean?) {
        fragment.viewModel?.fetchOutletInfo()
    }
}
