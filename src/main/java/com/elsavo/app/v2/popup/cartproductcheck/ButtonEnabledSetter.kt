/*
 * Passes each received Boolean to the popup's action button as its enabled state.
 */
package com.elsavo.app.v2.popup.cartproductcheck

class ButtonEnabledSetter(private val popup: HPCartProductCheckPopup) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        popup.binding.actionButton.isEnabled = enabled
    }
}
