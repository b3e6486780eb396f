package com.elsavo.app.v2.base

/**
 * Event codes the screens exchange through the app's shared observables, and the keys of the
 * fragment results they hand back; each value is its own name.
 */
object AppConstants {
    /** A screen asks the open screens to reload. */
    const val REFRESH_ACTION_EVENT = "REFRESH_ACTION_EVENT"

    /** The delivery address changed; the open screens reload. */
    const val CHANGE_ADDRESS_EVENT = "CHANGE_ADDRESS_EVENT"

    /** The open bottom sheet reloads its data. */
    const val REFRESH_BOTTOM_SHEET_DATA = "REFRESH_BOTTOM_SHEET_DATA"

    /** Fragment result of the credit payment screen: the payment made. */
    const val CREDIT_CONTROL_PAYMENT_KEY = "CREDIT_CONTROL_PAYMENT_KEY"

    /** Fragment result of the credit payment screen: its CTA was tapped. */
    const val CREDIT_CONTROL_CTA_CLICKED = "CREDIT_CONTROL_CTA_CLICKED"
}
