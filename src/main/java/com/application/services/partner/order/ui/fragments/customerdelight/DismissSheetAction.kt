/*
 * Adapts the fragment's sheet dismissal to a plain () -> Unit callback.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

class DismissSheetAction(private val fragment: DelightSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissParentSheet()
    }
}
