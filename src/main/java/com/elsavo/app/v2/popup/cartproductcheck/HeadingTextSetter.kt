/*
 * Shows each received string as the popup's heading, always in bold.
 */
package com.elsavo.app.v2.popup.cartproductcheck

class HeadingTextSetter(private val popup: HPCartProductCheckPopup) : (String) -> Unit {
    override fun invoke(headingText: String) {
        popup.binding.headingHitv.setTextWithOptions(
            text = headingText,
            bold = true,
        )
    }
}
