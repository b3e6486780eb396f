/*
 * For a non-null error state, shows the no-content view with a retry that revalidates the pincode.
 * The main content group stays hidden while any error is present.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View

class ErrorStateLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (Int?) -> Unit {
    override fun invoke(errorState: Int?) {
        fragment.binding?.noContentView?.let {
            it.updateContent(errorState, pListener = ReloadOnErrorLambda(fragment))
        }
        fragment.binding?.contentGroup?.visibility = if (errorState == null) View.VISIBLE else View.GONE
    }
}
