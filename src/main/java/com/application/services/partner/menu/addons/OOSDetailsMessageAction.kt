/*
 * Shows each message as a long toast on the fragment's context, if it has one.
 */
package com.application.services.partner.menu.addons

import com.application.services.uikit.utils.showLongToast

class OOSDetailsMessageAction(
    private val fragment: MenuAddOnsOOSDetailsFragment
) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.context?.showLongToast(msg)
    }
}
