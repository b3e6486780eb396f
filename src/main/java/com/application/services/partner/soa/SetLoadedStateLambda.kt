/*
 * A function object that refreshes the action button title and enables the button only when
 * selectedKey is non-null; the throwable passed in is ignored.
 */
package com.application.services.partner.soa

import com.application.services.partner.soa.soa.ui.states.ActionBtnState

class SetLoadedStateLambda(private val viewModel: EmailPayoutReportVM) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // A null current button state sets buttonStateSource to null rather than creating one.
        viewModel.buttonStateSource.value =
            viewModel.buttonState.value?.let {
                ActionBtnState(
                    title = viewModel.getButtonText(),
                    isEnabled = viewModel.selectedKey != null
                )
            }
    }
}
