/*
 * Writes each received string onto the popup's action button as its label.
 */
package com.elsavo.app.v2.popup.cartproductcheck

class ButtonTextSetter(private val popup: HPCartProductCheckPopup) : (String) -> Unit {
    override fun invoke(buttonText: String) {
        popup.binding.actionButton.text = buttonText
    }
}
