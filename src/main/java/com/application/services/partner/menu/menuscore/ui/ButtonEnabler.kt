/*
 * Enables the fragment's action button only for true; false or null disables it.
 */
package com.application.services.partner.menu.menuscore.ui

class ButtonEnabler(val fragment : MenuBoosterPackPurchaseFragment) : ((Boolean?) -> Unit) {
    override fun invoke(enabled: Boolean?) {
        fragment.binding?.actionButton?.isEnabled = enabled == true
    }
}
