package com.application.services.partner.menu.home.ui.fragment

/**
 * Holds no state and no behaviour, and does not extend Fragment.
 */
class OOSTimingsFragment {

    /**
     * What the stock sheet asked for: cancel, mark the item in or out of stock, or pick variants.
     */
    enum class OOSOperationType {
        OPERATION_CANCEL,
        OPERATION_MARK_IN_STOCK,
        OPERATION_MARK_OUT_OF_STOCK,
        OPERATION_PICK_VARIANTS
    }
}
