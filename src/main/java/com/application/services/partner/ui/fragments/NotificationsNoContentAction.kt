package com.application.services.partner.ui.fragments

/** The retry of the notification settings' no-content view: the view type is ignored and the settings reload. */
class NotificationsNoContentAction(private val fragment: NotificationsFragment) : (Int) -> Unit {
    override fun invoke(viewType: Int) {
        fragment.onRefresh()
        fragment.viewModel?.reload?.value = Unit
    }
}
