/*
 * Sends the invite only when a non-blank forward URL arrives.
 */
package com.application.services.partner.screens.contactdetailszfb.view

class AddUserSubmitHandler(
    val fragment: AddUserFragment,
) : (String?) -> Unit {
    override fun invoke(forwardUrl: String?) {
        // A null or blank URL does nothing. Otherwise the phone and name text, the invite role,
        // the country code, the last input and the action title are passed to sendInvite together
        // with the URL.
        if (!forwardUrl.isNullOrBlank()) {
            val phone = fragment.binding?.phoneInput?.text.toString()
            val role = fragment.viewModel?.inviteConfig?.role
            val countryCode = fragment.countryCode
            val lastInputValue = fragment.viewModel?.lastInput
            val name = fragment.binding?.nameInput?.text.toString()
            val message = fragment.viewModel?.getActionTitle()
            fragment.sendInvite(phone, role, countryCode, lastInputValue, name, message, forwardUrl)
        }
    }
}
