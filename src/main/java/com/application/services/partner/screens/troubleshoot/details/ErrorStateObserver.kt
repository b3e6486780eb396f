/*
 * Shows the given no-content state in the fragment's noContentView. It attaches a
 * RetryActionLambda so the view's action asks the view model for this troubleshootType's data
 * again.
 */
package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

// Shows the no-content state with a retry action
class ErrorStateObserver(private val fragment: TroubleshootDetailsFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(data: NoContentViewStateData) {
        with(fragment) {
            binding.noContentView.setState(data, RetryActionLambda(this))
        }
    }
}
