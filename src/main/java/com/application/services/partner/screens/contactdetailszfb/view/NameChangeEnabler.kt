package com.application.services.partner.screens.contactdetailszfb.view

/** Enables the primary button only for a non-blank name that differs from the current one */
class NameChangeEnabler(private val fragment: ZFBEditContactDetailsFragment) : (String) -> Unit {
    /**
     * The button stays disabled for blank input and for a name equal to the saved one. If user
     * data is missing, any non-blank name enables it.
     */
    override fun invoke(name: String) {
        fragment.binding?.primaryButton?.isEnabled =
            name.isNotBlank() && name != fragment.viewModel?.userData?.name
    }
}
