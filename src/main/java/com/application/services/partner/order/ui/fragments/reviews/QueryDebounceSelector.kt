package com.application.services.partner.order.ui.fragments.reviews

import kotlin.jvm.functions.Function1

// An empty query is applied at once, anything else after a short pause.
object QueryDebounceSelector : Function1<String, Long> {

    /**
     * Returns the debounce delay in milliseconds for a search query.
     */
    override fun invoke(p1: String): Long {
        return if (p1.isEmpty()) {
            0L
        } else {
            // Example: "pizza" waits 400 ms, while "" applies at once.
            400L
        }
    }
}
