/*
 * Ignores the activation state: when shouldFetchToken is set, it requests the client token again
 * through the fragment, and otherwise it pops the back stack.
 */
package com.application.services.partner.ui.fragments.elsavo

class HPLandingToggleCallback(val fragment: HPLandingFragment, val shouldFetchToken: Boolean) : (Int) -> Unit {
    override fun invoke(newActivationState: Int) {
        if (shouldFetchToken) {
            fragment.observeViewModel(HpLandingTokenHandler(fragment,true))
        } else {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
