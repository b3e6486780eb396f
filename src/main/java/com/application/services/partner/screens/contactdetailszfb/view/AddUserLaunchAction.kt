package com.application.services.partner.screens.contactdetailszfb.view

class AddUserLaunchAction(
    val fragment: AddUserFragment,
) : (Int) -> Unit? {
    /**
     * The Int argument is ignored; every launch just asks the view model for the invite config.
     */
    override fun invoke(it: Int): Unit? {
        // Returns null when the view model is not available yet
        return fragment.viewModel?.fetchInviteConfig()
    }
}
