package com.application.services.partner.order.ui.fragments.reviews

/** The screen hosting the feedback page: it opens its drawer when the page's drawer action is tapped. */
interface ChatMessageActionHandler {
    fun onDrawerActionSelected()
}
