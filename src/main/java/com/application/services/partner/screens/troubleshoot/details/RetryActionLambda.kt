package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

// Reloads the troubleshoot page when the no-content view's action is tapped
class RetryActionLambda(private val fragment: TroubleshootDetailsFragment) : (NoContentViewStateData) -> Unit {
    /**
     * The incoming view data is ignored; a retry always refetches the same page the fragment was
     * opened with.
     */
    override fun invoke(data: NoContentViewStateData) {
        with(fragment) {
            viewModel.getTroubleshootData(troubleshootType)
        }
    }
}
