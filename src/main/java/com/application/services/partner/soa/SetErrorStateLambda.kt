/*
 * A function object that disables the action button and refreshes its title from getButtonText;
 * the throwable passed in is ignored.
 */
package com.application.services.partner.soa

import com.application.services.partner.soa.soa.ui.states.ActionBtnState

class SetErrorStateLambda(private val viewModel: EmailPayoutReportVM) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // With no current button state, buttonStateSource becomes null.
        viewModel.buttonStateSource.value =
            viewModel.buttonState.value?.let {
                ActionBtnState(
                    title = viewModel.getButtonText(),
                    isEnabled = false
                )
            }
    }
}
