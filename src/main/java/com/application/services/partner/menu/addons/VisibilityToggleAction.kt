/*
 * Sets the header separator to VISIBLE for true and GONE for false. With no header binding the
 * argument is never read; otherwise a null argument throws.
 */
package com.application.services.partner.menu.addons

import android.view.View
import android.widget.FrameLayout

class VisibilityToggleAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (Boolean?) -> Unit {

    override fun invoke(shouldShowSeparator: Boolean?) {
        (fragment.headerBinding?.separatorView as FrameLayout?)?.visibility =
            if (shouldShowSeparator!!) View.VISIBLE else View.GONE
    }
}
