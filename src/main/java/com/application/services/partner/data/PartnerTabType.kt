package com.application.services.partner.data

/**
 * Kinds of bottom navigation of the main screen; the floating navigation is the one the orders UI
 * V2 tab config sets up.
 */
enum class PartnerTabType {
    FLOATING
}
