/*
 * When invoked, calls logout(true) on the More screen's view model.
 */
package com.application.services.partner.ui.fragments

class MoreRefreshAction2(private val fragment: MoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logout(true)
    }
}
