/*
 * Ignores the given value and makes the fragment observe its state again.
 */
package com.application.services.partner.menu.menuscore.ui

class RetryAction(val fragment : MenuBoosterPackPurchaseFragment) : ((Int) -> Unit) {
    override fun invoke(value: Int) {
        fragment.observeState()
    }
}
