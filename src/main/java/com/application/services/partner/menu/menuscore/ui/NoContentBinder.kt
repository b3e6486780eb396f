/*
 * Sends a content type to the fragment's no-content view and wires its retry to RetryAction.
 */
package com.application.services.partner.menu.menuscore.ui

class NoContentBinder(val fragment : MenuBoosterPackPurchaseFragment) : ((Int?) -> Unit) {
    override fun invoke(contentType: Int?) {
        fragment.binding?.noContentView?.updateContent(
            contentType,
            pListener = RetryAction(fragment)
        )
    }
}
