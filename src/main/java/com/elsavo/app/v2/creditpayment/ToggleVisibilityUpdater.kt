/*
 * Shows either the back button or the alternate header, driven by showBackButton. The two views
 * get opposite flags. If toolbarInfo or the flag is null, both receive null and
 * ViewUtils2.toVisibility decides.
 */
package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.utilities.ViewUtils2

class ToggleVisibilityUpdater(val fragment: HPCreditPaymentFragment) : (HPCreditPaymentInteractor.ToolbarInfo?) -> Unit {
    override fun invoke(toolbarInfo: HPCreditPaymentInteractor.ToolbarInfo?) {
        val binding = fragment.binding
        binding.backButton.setVisibility(ViewUtils2.toVisibility(toolbarInfo?.showBackButton))
        binding.altHeader.setVisibility(ViewUtils2.toVisibility(toolbarInfo?.showBackButton?.not()))
    }
}
