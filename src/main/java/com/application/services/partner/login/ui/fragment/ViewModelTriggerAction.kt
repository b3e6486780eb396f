/*
 * Forwards a numeric signal from the welcome screen to its ViewModel's onTrigger.
 */
package com.application.services.partner.login.ui.fragment


class ViewModelTriggerAction(
    private val fragment: LoginWelcomeFragment,
) : Function1<Number, Unit?> {
    override fun invoke(value: Number): Unit? {
        value.toInt()
        val viewModel = fragment.viewModel
        // Returns null when the fragment has no ViewModel, so nothing is triggered.
        return viewModel?.onTrigger()
    }
}
