/*
 * Forwards each Boolean emission unchanged to the fragment's updateCartView.
 */
package com.elsavo.app.v2.serviceable

class ProgressVisibilityHandler(private val fragment: HPServiceableFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.updateCartView(p1)
    }

}
