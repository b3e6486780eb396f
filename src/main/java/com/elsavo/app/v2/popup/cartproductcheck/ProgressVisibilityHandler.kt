/*
 * Toggles the popup's footer between visible and gone; gone also frees its layout space.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.view.View

class ProgressVisibilityHandler(private val popup: HPCartProductCheckPopup) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        popup.binding.footerLayout.visibility =
            if (show)
                View.VISIBLE
            else View.GONE
    }
}
