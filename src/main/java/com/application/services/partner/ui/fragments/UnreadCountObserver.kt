/*
 * Ignores the new unread count and re-runs the fragment's observeViewModel.
 */
package com.application.services.partner.ui.fragments

class UnreadCountObserver(val fragment: NotificationsFragment) : (Int) -> Unit {

    override fun invoke(count: Int) {
        fragment.observeViewModel()
    }
}
