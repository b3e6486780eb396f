package com.application.services.partner.ui.viewmodels

/**
 * Runs when the refresh of the restaurant's details ends: tells the screen through
 * snippetLiveData whether the refresh went through (true) or failed (false).
 */
class TimingsChangeHandler(private val viewModel: TabbedActivityViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.snippetLiveData.postValue(cause == null)
    }
}
