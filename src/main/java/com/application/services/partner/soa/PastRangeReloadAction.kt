/*
 * Reloads statements for the "past" cycle, using the view model's title and subtitle as the range
 * bounds.
 */
package com.application.services.partner.soa

class PastRangeReloadAction(private val fragment: StatementsFragment) : (() -> Unit) {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.loadStatements(
            viewModel?.title, viewModel?.subtitle, "past"
        )
    }
}
